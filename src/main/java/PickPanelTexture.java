import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class PickPanelTexture extends JPanel implements MouseListener{

	PickPanelTexture(){
		setFocusable(true);
		addMouseListener(this);
		// A fixed height, independent of how many sprites loaded.
		setPreferredSize(new Dimension(32,32*200));
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		int counter = 0;
		
		for(Image i : Frame.sprites){
			
				// Sprite index i is drawn at row i, so the click row maps back to the same index.
				g.drawImage(i,0,34*counter,null);
			
			counter++;
			
			g.setColor(Color.RED);
			// The selection box frames the 32 px image one pixel outside.
			g.drawRect(-1, 34*Frame.currentTile-1, 34, 34);
		}
	}
	

	public void mouseClicked (MouseEvent event){
		//Doet niks
	}
	public void mouseReleased (MouseEvent event){
		//Doet niks
	}
	public void mousePressed(MouseEvent e){
		//Alles met buttons
        switch(e.getModifiers()){

		case MouseEvent.BUTTON1_MASK:
			// Row from y, e.g. y = 70 gives tile 2. Left clicks on the map then paint this tile.
			// Rows below the last texture select nothing.
			if(e.getY()/34<Frame.sprites.length)Frame.currentTile = e.getY()/34;
			
			repaint();
			break;
		case MouseEvent.BUTTON2_MASK:
			break;
		case MouseEvent.BUTTON3_MASK:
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
