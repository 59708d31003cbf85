/*
 * Callbacks that give a screen's listener an option index for option, confirm and back events.
 */
package app.menu;

public interface MenuListener {
	void onOption(int option);		
	void onConfirm(int option);
	void onBack(int option);
}
