/*
 * Asks for the grid width and height in a small dialog. Pressing Start copies them into Frame's
 * static size fields, opens the editor window and then closes the dialog.
 */
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class GetGrootte extends JFrame implements ActionListener{

	private JPanel contentPane;
	private JTextField width;
	private JTextField height;
	private JButton btnStart;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the dialog on the Swing event thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					GetGrootte frame = new GetGrootte();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public GetGrootte() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 250, 165);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, each control sits at the absolute bounds given to it below.
		contentPane.setLayout(null);
		
		btnStart = new JButton("Start");
		btnStart.setBounds(12, 77, 209, 25);
		contentPane.add(btnStart);
		btnStart.addActionListener(this);
		
		width = new JTextField();
		width.setBounds(12, 42, 100, 22);
		contentPane.add(width);
		width.setColumns(10);
		
		JLabel lblNewLabel = new JLabel("Width");
		lblNewLabel.setBounds(12, 13, 56, 16);
		contentPane.add(lblNewLabel);
		
		JLabel lblHeight = new JLabel("Height");
		lblHeight.setBounds(121, 13, 56, 16);
		contentPane.add(lblHeight);
		
		height = new JTextField();
		height.setBounds(121, 42, 100, 22);
		contentPane.add(height);
		height.setColumns(10);
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(btnStart)){
			// Both sizes must be set before new Frame(), because FieldPanel sizes Frame.field from
			// them in its constructor. Non-numeric text throws NumberFormatException out of this
			// handler before dispose is reached, so the dialog stays open.
			Frame.breedte = Integer.parseInt(width.getText());
			Frame.hoogte  = Integer.parseInt(height.getText());
			Frame frame = new Frame();
			frame.setVisible(true);
			// Only the dialog is released; the editor frame made above stays open.
			dispose();
		}
		
	}
}
