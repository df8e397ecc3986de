import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class PickPanelSoldaat extends JPanel implements MouseListener{

	PickPanelSoldaat(){
		setFocusable(true);
		addMouseListener(this);
		// Ten soldiers at a 34 px stride: 10 * 34 = 340 = 32 * 10 + 20.
		setPreferredSize(new Dimension(32,32*10+20));
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		int counter = 0;
		
		for(Image i : Frame.soldiers){
			
				// 34 px stride, a 32 px image plus a 2 px gap. Row i shows soldier index i.
				g.drawImage(i,0,34*counter,null);
			
			counter++;
			
			g.setColor(Color.RED);
			// A 34 x 34 box starting one pixel up and left frames the selected 32 px image.
			g.drawRect(-1, 34*Frame.currentSoldier-1, 34, 34);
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
			// Row from y, e.g. y = 100 gives 2, the third name in ReadFile.soldierList. FieldPanel
			// stores this plus 1. Rows below the last soldier select nothing.
			if(e.getY()/34<Frame.soldiers.length)Frame.currentSoldier = e.getY()/34;
			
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
