/*
 * Holds the editor's shared static state, which every panel reads and writes, and starts the
 * program. main shows the size dialog, whose Start button sets breedte and hoogte and then builds
 * this window.
 */
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.JFrame;

public class Frame extends JFrame{
	static final Image[] soldiers = ReadFile.readSoldiers();
	static final Image[] sprites = ReadFile.readTextures();
	static int currentTile = 0;
	static int breedte;
	static int hoogte;
	static int[][] field;
	static int currentSoldier;
	static ArrayList<int[]> soldierList;

	//Main methode roept een besturingsobject
	public static void main(String[] args) {
		GetGrootte grootte = new GetGrootte();
		grootte.setVisible(true);
		
		// Placed soldiers are stored as int arrays of code, x and y.
		soldierList = new ArrayList<int[]>();
	}
	
	public Frame() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 1280, 640);
		Panel panel = new Panel();
        add(panel);
		pack();
	}
}
