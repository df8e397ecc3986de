/*
 * Lays out the editor window: the scrollable map in the center, the texture picker on the right,
 * the soldier picker on the left, and a bottom strip. That strip holds a save folder, a level
 * name, and buttons to save the level or to clear the placed soldiers. Button clicks reach
 * actionPerformed, which calls ReadFile.save or replaces Frame.soldierList and then repaints.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class Panel extends JPanel implements ActionListener {
	
	private JTextField txtPad;
	private JTextField txtNaam; 
	private JButton btnSave = new JButton("SAVE");
	private JButton soldierReset = new JButton("Reset soldiers");
	
	public Panel() {
		// BorderLayout sets the children's bounds itself, so the setBounds calls on the scroll
		// panes below have no effect. Only their preferred sizes and border slots count.
		setPreferredSize(new Dimension(1280, 640));
		setLayout(new BorderLayout());
		
		btnSave.addActionListener(this);
		
		soldierReset.addActionListener(this);
		
		JScrollPane scrollPanelLeft = new JScrollPane();
		scrollPanelLeft.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPanelLeft.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPanelLeft.setBounds(12, 13, 1132, 560);
		add(scrollPanelLeft,BorderLayout.CENTER);
				
		FieldPanel panel = new FieldPanel();
		scrollPanelLeft.setViewportView(panel);
		
		JScrollPane scrollPanelRight = new JScrollPane();
		scrollPanelRight.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPanelRight.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPanelRight.setBounds(1156, 13, 112, 560);
		// Each scroll-arrow step moves 20 pixels through the 34-pixel picker rows.
		scrollPanelRight.getVerticalScrollBar().setUnitIncrement(20);
		add(scrollPanelRight, BorderLayout.EAST);
		
		JScrollPane scrollPanelSoldier = new JScrollPane();
		scrollPanelSoldier.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPanelSoldier.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPanelSoldier.setBounds(1156, 13, 112, 560);
		scrollPanelSoldier.getVerticalScrollBar().setUnitIncrement(20);
		add(scrollPanelSoldier, BorderLayout.WEST);
		
		PickPanelTexture panel_1 = new PickPanelTexture();
		scrollPanelRight.setViewportView(panel_1);
		
		JPanel knopPanel = new JPanel();
		knopPanel.setPreferredSize(new Dimension(640, 25));
		knopPanel.setFocusable(false);
		// With a null layout, the buttons and text fields keep the absolute positions set below.
		// The strip's 25-pixel height comes from its preferred size.
		knopPanel.setLayout(null);
		
		PickPanelSoldaat panel3 = new PickPanelSoldaat();
		scrollPanelSoldier.setViewportView(panel3);
		btnSave.setBounds(700, 0, 100, 25);
		knopPanel.add(btnSave);
		
		soldierReset.setBounds(810, 0, 200, 25);
		knopPanel.add(soldierReset);
		
		txtPad = new JTextField();
		// The default save folder is a levels directory beside the jar or class folder.
		// PrintWriter in save does not create it when it is missing.
		txtPad.setText(getJarPos() + "/levels");
		txtPad.setBounds(0, 3, 450, 22);
		knopPanel.add(txtPad);
		txtPad.setColumns(10);
		
		txtNaam = new JTextField();
		txtNaam.setText("naam");
		txtNaam.setBounds(480, 3, 200, 22);
		knopPanel.add(txtNaam);
		txtNaam.setColumns(10);
		add(knopPanel, BorderLayout.SOUTH);		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		System.out.println("entered buttonloop");
		if(e.getSource() == btnSave){
			// Writes <folder>/<name>_Field.txt; a false return only skips the message.
			if(ReadFile.save(txtPad.getText(),txtNaam.getText()))System.out.println("Saved");
		}
		if(e.getSource() == soldierReset){
			// Replacing the list drops every placed soldier, and the repaint below redraws the map
			// without them.
			Frame.soldierList = new ArrayList<int[]>();
			System.out.println("resetting soldiers");
		}
		repaint();
	}
	
	/**
	 * Turns the code source URL into a file path and returns its parent. When run from a classes
	 * directory, this gives the directory that contains it. A URISyntaxException leaves jarFile
	 * null, and the next dereference then throws NullPointerException.
	 */
	public static String getJarPos(){
		CodeSource codeSource = Frame.class.getProtectionDomain().getCodeSource();
		File jarFile;
		try {
			jarFile = new File(codeSource.getLocation().toURI().getPath());
		} catch (URISyntaxException e) {
			jarFile = null;
			e.printStackTrace();
		}
		String jarDir = jarFile.getParentFile().getPath();
		System.out.println(jarDir);
		return jarDir;
	}
}
