package com.fenrenix.golf.ui.activity;

class CountdownRunnable implements Runnable {

	final RecordToggleClickListener task;
	
	CountdownRunnable(RecordToggleClickListener task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// Sends 10002 once per second until recordState reaches 8, then sends 10003 once. An
		// interrupt does not stop the count.
		while (task.rec.recordState < 8) {
			try {
				task.rec.recordState++;
				Thread.sleep(1 * 1000);
				task.rec.uploadHandler.sendEmptyMessage(10002);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		task.rec.uploadHandler.sendEmptyMessage(10003);
	}
}
