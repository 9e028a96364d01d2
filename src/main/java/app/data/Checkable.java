/*
 * Contract for objects that report two boolean states: isChecked and checkState.
 */
package app.data;

public interface Checkable{
	boolean isChecked();
	
	boolean checkState();
	}
