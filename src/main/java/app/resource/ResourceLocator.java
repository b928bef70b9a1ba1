/*
 * Maps resource names to the integer ids in the app's generated R classes through reflection, so
 * other code can fetch layouts, views, strings and arrays by name. One shared instance loads each
 * nested R class once from the application's package name, and each getter reads a static field of
 * one of them.
 */
package app.resource;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceLocator {
	
	private static final String TAG = "c.h.a.c";
	private static ResourceLocator instance = null;
	
	private Context appContext;
	private static Class<?> drawableClass;
	private static Class<?> layoutClass;
	private static Class<?> idClass;
	private static Class<?> animClass;
	private static Class<?> styleClass;
	private static Class<?> stringClass;
	private static Class<?> arrayClass;
	
	/**
	 * Each class is loaded as package plus R$kind, e.g. com.example.app with drawable gives
	 * com.example.app.R$drawable; a missing class is only logged and leaves its field null.
	 */
	private ResourceLocator(Context context) {
		appContext = context.getApplicationContext();
		
		try {
			drawableClass = Class.forName( appContext.getPackageName()+".R$drawable" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
		try {
			layoutClass = Class.forName( appContext.getPackageName()+".R$layout" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
		try {
			idClass = Class.forName( appContext.getPackageName()+".R$id" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
		try {
			animClass = Class.forName( appContext.getPackageName()+".R$anim" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
		try {
			styleClass = Class.forName( appContext.getPackageName()+".R$style" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
		try {
			stringClass = Class.forName( appContext.getPackageName()+".R$string" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
		try {
			arrayClass = Class.forName( appContext.getPackageName()+".R$array" );
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, e.getMessage());
		}
		
	}
	
	// Reads the static int field of the app's generated R class by name
	private int lookupResId(Class<?> resClass, String resName) {
		
		// A null class means the constructor could not load it, so this throws instead of
		// returning -1.
		if(resClass == null ) {
			Logger.error(TAG, "getRes(null,"+resName+")");
			throw new IllegalArgumentException("ResClass is not initialized.");
		}
		
		try {
			Field field = resClass.getField(resName);
			// The field is static, so the object passed to getInt is ignored.
			return field.getInt(resName);
		} catch (Exception e) {
			Logger.error(TAG,"getRes("+resClass.getName()+", "+resName+")");
			Logger.error(TAG, "Error getting resource. Make sure you have copied all resources (res/) from SDK to your project. ");
			Logger.error(TAG, e.getMessage());
		}
		
		// Reached when the name has no public field or it cannot be read as an int, so callers
		// must check for -1.
		return -1;
	}
	
	/**
	 * The context is used only on the first call; later calls return the same instance whatever
	 * they pass.
	 */
	public static ResourceLocator getInstance(Context context) {
		if( instance == null) {
			instance = new ResourceLocator(context);
		}
		
		return instance;
	}
	
	public int getId(String resName) {
		return lookupResId(idClass, resName);
	}
	public int getDrawable(String resName) {
		return lookupResId(drawableClass, resName);
	}
	public int getLayout(String resName) {
		return lookupResId(layoutClass, resName);
	}
	public int getString(String name) {
		return lookupResId(stringClass, name);
	}
	
	public int getArray(String name){
		return lookupResId(arrayClass, name);
	}

}
