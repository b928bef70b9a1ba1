/*
 * Persists scoring groups per room id as Java-serialized files in the app's internal files
 * directory: "<roomId>.txt" holds the whole group and "<roomId>playerOrder.txt" holds its
 * temPlayer list. Save methods delete any old file and rewrite it. Load methods check that the
 * file exists first and return null when it is missing or unreadable, swallowing exceptions.
 * Recursive deletion runs through three methods calling each other: cleanDirectory deletes each
 * child with deleteFile, which hands directories to forceDelete, which empties them with
 * cleanDirectory before deleting them.
 */
package com.fenrenix.golf.util;

import android.content.Context;

import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class FileHelper {
	private static final char separatorChar = File.separatorChar;

	/** 保存记分组*/
	public static void saveGroup(ScoringPlayerGroup group, Context context) {
		File file = context.getFilesDir();
		File file2 = new File(file + "/" + group.getRoomId() + ".txt");
		
		if(file2.exists()) {
			file2.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(
					new File(file, group.getRoomId() + ".txt"),false);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			// The group's object graph must be serializable; a failure here is printed and the
			// caller gets no sign of it.
			oos.writeObject(group);
			oos.flush();
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void cleanDirectory(File directory) throws IOException {
		if (!directory.exists()) {
			String message = directory + " does not exist";
			throw new IllegalArgumentException(message);
		}

		if (!directory.isDirectory()) {
			String message = directory + " is not a directory";
			throw new IllegalArgumentException(message);
		}

		File[] files = directory.listFiles();
		if (files == null) { // null if security restricted
			throw new IOException("Failed to list contents of " + directory);
		}

		// Deletion carries on past failures and only the last IOException is rethrown, so earlier
		// errors are lost and a partial clean is possible.
		IOException exception = null;
		for (File file : files) {
			try {
				deleteFile(file);
			} catch (IOException ioe) {
				exception = ioe;
			}
		}

		if (null != exception) {
			throw exception;
		}
	}

	public static void deleteGroup(String roomid, Context context) {
		File file = context.getFilesDir();
		File file2 = new File(file, roomid + ".txt");
		// The delete result is not checked, so a file that cannot be removed stays without notice.
		if(file2.exists()) {
			file2.delete();
		}
	}

	/**
	 * Determines if Windows file system is in use.
	 * 
	 * @return true if the system is Windows
	 */
	static boolean isWindows() {
		// Android uses '/', so this is false there and isSymlink goes on to its canonical-path
		// check.
		return separatorChar == '\\';
	}

	/** 加载记分组*/
	public static ScoringPlayerGroup loadGroup(String roomId,
			Context context) {
		File file = context.getFilesDir();
		ScoringPlayerGroup groupInfo = null;
		if (groupExists(roomId, context)) {
			try {
				FileInputStream fis = new FileInputStream(file + "/" + roomId
						+ ".txt");
				ObjectInputStream ois = new ObjectInputStream(fis);
				// A stored object that no longer matches ScoringPlayerGroup's serialized form
				// throws here; the exception is printed and null is returned.
				groupInfo = (ScoringPlayerGroup) ois.readObject();
				ois.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return groupInfo;
	}

	public static void savePlayerOrder(ScoringPlayerGroup playerGroup, Context context) {
		File file = context.getFilesDir();
		File file2 = new File(file + "/" + playerGroup.getRoomId() + "playerOrder.txt");
		
		if(file2.exists()) {
			file2.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(
					new File(file, playerGroup.getRoomId() + "playerOrder.txt"),false);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			// Only the temPlayer field is written; loadPlayerOrder casts what it reads to
			// ArrayList<ScoringPlayer>.
			oos.writeObject(playerGroup.temPlayer);
			oos.flush();
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void forceDelete(File file) throws IOException {
		if (!file.exists())
			return;

		// A symbolic link to a directory is not descended into, so the target's contents survive
		// and only the link itself is removed.
		if (!isSymlink(file)) {
			// A plain file reaching this call makes cleanDirectory throw IllegalArgumentException.
			cleanDirectory(file);
		}

		if (!file.delete()) {
			String message = "Unable to delete directory " + file + ".";
			throw new IOException(message);
		}
	}

	/** 读取球员排序信息*/
	public static ArrayList<ScoringPlayer> loadPlayerOrder(String roomId,
			Context context) {
		File file = context.getFilesDir();
		System.out.println(groupExists(roomId, context));
		boolean exists = playerOrderExists(roomId,context);
		ArrayList<ScoringPlayer> playerOrder = null;
		if (exists) {
			try {
				FileInputStream fis = new FileInputStream(file + "/" + roomId
						+ "playerOrder.txt");
				ObjectInputStream ois = new ObjectInputStream(fis);
				// The cast is unchecked, so element types are not verified until the list's items
				// are used.
				playerOrder = (ArrayList<ScoringPlayer>) ois.readObject();
				ois.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return playerOrder;
	}

	public static void deleteFile(File file) throws IOException {
		if (file.isDirectory()) {
			forceDelete(file);
		} else {
			// Existence is read before deleting so that a failed delete can be reported as
			// FileNotFoundException for a missing file and IOException otherwise.
			boolean filePresent = file.exists();
			if (!file.delete()) {
				if (!filePresent) {
					throw new FileNotFoundException("File does not exist: "
							+ file);
				}
				String message = "Unable to delete file: " + file;
				throw new IOException(message);
			}
		}
	}

	public static void forceMkdir(File directory) throws IOException {
		if (directory.exists()) {
			if (!directory.isDirectory()) {
				String message = "File " + directory + " exists and is "
						+ "not a directory. Unable to create directory.";
				throw new IOException(message);
			}
		} else {
			if (!directory.mkdirs()) {
				// Double-check that some other thread or process hasn't made
				// the directory in the background
				if (!directory.isDirectory()) {
					String message = "Unable to create directory " + directory;
					throw new IOException(message);
				}
			}
		}
	}

	public static boolean groupExists(String roomId, Context context) {
		File file = context.getFilesDir();
		File file2 = new File(file, roomId + ".txt");
		if (file2.exists()) {
			return true;
		}
		return false;
	}

	public static boolean isSymlink(File file) throws IOException {
		if (file == null)
			throw new NullPointerException("File must not be null");
		if (isWindows())
			return false;
		File fileInCanonicalDir = null;
		// Only the last path component is compared, because the parent is made canonical first and
		// links higher up do not count. For example, if /a/link points to /a/target, the canonical
		// /a/target differs from the absolute /a/link and the result is true.
		if (file.getParent() == null) {
			fileInCanonicalDir = file;
		} else {
			File canonicalDir = file.getParentFile().getCanonicalFile();
			fileInCanonicalDir = new File(canonicalDir, file.getName());
		}
		return !fileInCanonicalDir.getCanonicalFile().equals(
				fileInCanonicalDir.getAbsoluteFile());
	}

	/** 是否存在球员排序数据*/
	public static boolean playerOrderExists(String roomId, Context context) {
		File file = context.getFilesDir();
		File file2 = new File(file, roomId + "playerOrder.txt");
		if (file2.exists()) {
			return true;
		}
		return false;
	}

	public static FileInputStream openInputStream(File file) throws IOException {
		// The checks give specific messages, and a missing file throws FileNotFoundException
		// before any stream opens.
		if (file.exists()) {
			if (file.isDirectory()) {
				throw new IOException("File '" + file
						+ "' exists but is a directory");
			}
			if (file.canRead() == false) {
				throw new IOException("File '" + file + "' cannot be read");
			}
		} else {
			throw new FileNotFoundException("File '" + file
					+ "' does not exist");
		}
		return new FileInputStream(file);
	}
}
