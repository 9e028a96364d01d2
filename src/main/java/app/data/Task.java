/*
 * Callback contract with one run method; ContentConfigCache holds a list of them.
 */
package app.data;

public interface Task{
	void run();
	}
