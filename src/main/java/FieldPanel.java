import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class FieldPanel extends JPanel implements MouseListener{

	//Constructor
	FieldPanel(){
		// Allocated here from breedte and hoogte, so both must be set before this panel is built.
		// A new int array is all zero, so every cell starts as tile 0.
		Frame.field = new int[Frame.breedte][Frame.hoogte];
		setFocusable(true);
		addMouseListener(this);
		// 32 px per cell, e.g. a 10 x 5 grid asks for 320 x 160 px.
		setPreferredSize(new Dimension(Frame.breedte*32,Frame.hoogte*32));
	}
	
	//Rendering
	public void paintComponent(Graphics g){
		//Wis het scherm
		super.paintComponent(g);
		
		for(int i = 0;i<Frame.breedte;i++){
			for(int j = 0;j<Frame.hoogte;j++){
				// Each cell value indexes sprites, so it must stay below sprites.length.
				g.drawImage(Frame.sprites[Frame.field[i][j]], 32*i, 32*j, null);
			}
		}
		
		for(int[] i : Frame.soldierList){
			// Soldier codes are 1-based, so subtract 1 to index soldiers.
			g.drawImage(Frame.soldiers[i[0]-1], 32*i[1], 32*i[2], null);
		}
	}

	//Mouse handling
	public void mouseClicked (MouseEvent event){
		//Doet niks
	}
	public void mouseReleased (MouseEvent event){
		//Doet niks
	}
	public void mousePressed(MouseEvent e){
		//Mouse lokatie
		int x = e.getX();
		int y = e.getY();
		// The viewport can stretch this panel beyond the grid, and clicks there do nothing.
		if(x/32>=Frame.breedte || y/32>=Frame.hoogte)return;
		
		//Alles met buttons
		switch(e.getModifiers()){

			case MouseEvent.BUTTON1_MASK:
				System.out.println("That's the LEFT button");
				// Pixel to cell, e.g. a click at (70, 40) sets cell [2][1].
				Frame.field[x/32][y/32] = Frame.currentTile;
				repaint();
				break;
			case MouseEvent.BUTTON2_MASK:
				break;
			case MouseEvent.BUTTON3_MASK:
				// Layout is {soldier code 1..10, column, row}. Clicking the same cell twice adds
				// two entries.
				int[] soldiercode = new int[3];
				soldiercode[0] = Frame.currentSoldier+1;
				soldiercode[1] = x/32;
				soldiercode[2] = y/32;
				Frame.soldierList.add(soldiercode);
				repaint();
				break;
		}
	}

	public void mouseEntered(MouseEvent event){
		// Doet niks
	}

	public void mouseExited(MouseEvent event){
		// Doet niks
	}
}
