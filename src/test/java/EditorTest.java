/*
 * Drives the level editor end to end through Swing, as a user would. Each test starts the app with
 * Frame.main, fills the size prompt and presses Start, then sends mouse presses and button clicks
 * on the event thread. It checks the static state on Frame (sprites, field, current picks,
 * soldierList), painted pixels and the saved file. Helpers find widgets by type or button text in
 * tree order, and every window is disposed after each test.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test per job of the editor, driven as a user drives it: Frame.main, the size prompt's own
 * fields and Start button, mouse presses on the pickers and the map, the SAVE and Reset buttons.
 */
public class EditorTest {

	/**
	 * A fresh directory for each test that JUnit deletes afterwards; the save tests write into it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private GetGrootte prompt;

	@Before
	public void start() {
		// The prompt is looked up among showing windows, so it is null if Frame.main has not shown
		// a GetGrootte by the time main returns.
		Frame.main(new String[0]);
		prompt = showing(GetGrootte.class);
	}

	@After
	public void close() throws Exception {
		// Disposal runs on the event thread so that no window of this test is still showing when
		// the next test searches by type.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	@Test
	public void startLoadsImagesAndOpensSizePrompt() {
		// Expects 130 tile sprites, each 32 px wide, and 10 soldier images, each 32 px high.
		assertEquals(130, Frame.sprites.length);
		for (Image i : Frame.sprites) {
			assertEquals(32, i.getWidth(null));
		}
		assertEquals(10, Frame.soldiers.length);
		for (Image i : Frame.soldiers) {
			assertEquals(32, i.getHeight(null));
		}
		assertEquals(2, all(prompt, JTextField.class).size());
		assertEquals("Start", all(prompt, JButton.class).get(0).getText());
	}

	@Test
	public void startOpensEditorOfChosenSize() throws Exception {
		Frame editor = openEditor("10", "6");
		assertFalse(prompt.isDisplayable());
		assertEquals(10, Frame.field.length);
		for (int[] column : Frame.field) {
			assertArrayEquals(new int[6], column);
		}
		// 10 by 6 cells at 32 px each gives 320 by 192.
		assertEquals(new Dimension(320, 192), map(editor).getPreferredSize());
	}

	@Test
	public void emptySizeOpensNoEditor() throws Exception {
		// invokeAndWait wraps an exception thrown inside doClick in InvocationTargetException. If
		// no exception occurs, the assertions below still require that no editor opened.
		try {
			openEditor("", "6");
		} catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
		assertTrue(prompt.isShowing());
		assertEquals(null, showing(Frame.class));
	}

	@Test
	public void pickTextureMovesFrame() throws Exception {
		PickPanelTexture picker = the(openEditor("3", "2"), PickPanelTexture.class);
		// Picker rows are 34 px apart, so y=100 falls in row 2 (100/34 = 2). Row 130 lies past
		// sprite 129, so that press must leave the pick at 2.
		press(picker, 5, 100, MouseEvent.BUTTON1);
		assertEquals(2, Frame.currentTile);
		press(picker, 5, 130*34+5, MouseEvent.BUTTON1);
		assertEquals(2, Frame.currentTile);
		BufferedImage img = shot(picker);
		// Row 2 begins at y=68, so y=67 sits just above it and must be red, while y=33, just above
		// row 1, must not be.
		assertEquals(Color.RED.getRGB(), img.getRGB(10, 67));
		assertNotEquals(Color.RED.getRGB(), img.getRGB(10, 33));
	}

	@Test
	public void paintSetsCellToCurrentTile() throws Exception {
		Frame editor = openEditor("3", "2");
		press(the(editor, PickPanelTexture.class), 5, 5*34+5, MouseEvent.BUTTON1);
		// At 32 px per cell, (70,40) is column 2, row 1.
		press(map(editor), 70, 40, MouseEvent.BUTTON1);
		assertEquals(5, Frame.field[2][1]);
		// colour() reduces the sprite to its top-left pixel.
		assertEquals(colour(Frame.sprites[5]), shot(map(editor)).getRGB(70, 40));
	}

	@Test
	public void pickSoldierByRow() throws Exception {
		PickPanelSoldaat picker = the(openEditor("3", "2"), PickPanelSoldaat.class);
		press(picker, 5, 100, MouseEvent.BUTTON1);
		assertEquals(2, Frame.currentSoldier);
		press(picker, 5, 10*34+5, MouseEvent.BUTTON1);
		assertEquals(2, Frame.currentSoldier);
	}

	@Test
	public void rightClickPlacesSoldier() throws Exception {
		Frame editor = openEditor("3", "4");
		// Soldier row 6 is picked. The right-click at (40,100) is column 1, row 3, and the stored
		// entry is expected to be {7, 1, 3}.
		press(the(editor, PickPanelSoldaat.class), 5, 6*34+5, MouseEvent.BUTTON1);
		press(map(editor), 40, 100, MouseEvent.BUTTON3);
		assertEquals(1, Frame.soldierList.size());
		assertArrayEquals(new int[] {7, 1, 3}, Frame.soldierList.get(0));
		assertEquals(colour(Frame.soldiers[6]), shot(map(editor)).getRGB(40, 100));
	}

	@Test
	public void resetSoldiersKeepsTiles() throws Exception {
		Frame editor = openEditor("3", "2");
		// Sprite 0 is painted at (5,5) and a soldier is placed on it. After Reset, the list must
		// be empty and the cell must still show sprite 0.
		press(the(editor, PickPanelTexture.class), 5, 5, MouseEvent.BUTTON1);
		press(map(editor), 5, 5, MouseEvent.BUTTON3);
		click(editor, "Reset soldiers");
		assertTrue(Frame.soldierList.isEmpty());
		assertEquals(colour(Frame.sprites[0]), shot(map(editor)).getRGB(5, 5));
	}

	@Test
	public void saveWritesLevelFile() throws Exception {
		Frame editor = openEditor("3", "2");
		// Sprite 43 goes to column 2, row 1, soldier 2 to column 0, row 1, and soldier 9 to column
		// 2, row 0. The expected file lists rows, then columns, in each grid block.
		press(the(editor, PickPanelTexture.class), 5, 43*34+5, MouseEvent.BUTTON1);
		press(map(editor), 2*32+5, 32+5, MouseEvent.BUTTON1);
		press(the(editor, PickPanelSoldaat.class), 5, 2*34+5, MouseEvent.BUTTON1);
		press(map(editor), 5, 32+5, MouseEvent.BUTTON3);
		press(the(editor, PickPanelSoldaat.class), 5, 9*34+5, MouseEvent.BUTTON1);
		press(map(editor), 2*32+5, 5, MouseEvent.BUTTON3);
		List<JTextField> fields = all(editor, JTextField.class);
		// The save folder field defaults to the jar location plus /levels; the second field holds
		// the level name.
		assertEquals(Panel.getJarPos() + "/levels", fields.get(0).getText());
		fields.get(0).setText(tmp.getRoot().getPath());
		fields.get(1).setText("lvl");
		click(editor, "SAVE");
		// The file is named after the second field with "_Field.txt" appended.
		assertEquals(String.join("\n", "2 3", "", "GGInit", "003 1 0", "GGInit_compleet", "",
				"BGInit", "005 0 2", "BGInit_compleet", "",
				"spriteID", "000 000 000 ", "000 000 043 ", "",
				"walkable", "1 1 1 ", "1 1 0 ", "",
				"accDecrease", "00 00 00 ", "00 00 05 ", "",
				"powerups", "00 00 00 ", "00 00 00 ", ""),
				Files.readString(new File(tmp.getRoot(), "lvl_Field.txt").toPath()));
	}

	@Test
	public void saveIntoMissingFolderWritesNothing() throws Exception {
		Frame editor = openEditor("3", "2");
		File missing = new File(tmp.getRoot(), "missing");
		all(editor, JTextField.class).get(0).setText(missing.getPath());
		click(editor, "SAVE");
		// Saving must not create the folder it was pointed at.
		assertFalse(missing.exists());
	}

	/**
	 * The first two text fields in tree order are taken as width and height. Returns null if no
	 * Frame is showing after Start.
	 */
	private Frame openEditor(String width, String height) throws Exception {
		List<JTextField> fields = all(prompt, JTextField.class);
		fields.get(0).setText(width);
		fields.get(1).setText(height);
		click(prompt, "Start");
		return showing(Frame.class);
	}

	/**
	 * Every button with the given text is clicked, each on the event thread, waiting for its
	 * listeners to finish.
	 */
	private static void click(Container c, String text) throws Exception {
		for (JButton b : all(c, JButton.class)) {
			if (b.getText().equals(text)) {
				SwingUtilities.invokeAndWait(b::doClick);
			}
		}
	}

	/**
	 * Only MOUSE_PRESSED is sent, with no release or click, so these tests pass only if the panels
	 * react to presses.
	 */
	private static void press(Component c, int x, int y, int button) throws Exception {
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.getMaskForButton(button), x, y, 1, false, button)));
	}

	private static FieldPanel map(Frame editor) {
		return the(editor, FieldPanel.class);
	}

	/**
	 * Uses the component's current size, so it must already be laid out. A size of zero would make
	 * the BufferedImage constructor throw.
	 */
	private static BufferedImage shot(JComponent c) throws Exception {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		SwingUtilities.invokeAndWait(() -> c.paint(img.getGraphics()));
		return img;
	}

	/**
	 * Draws the image into a 1 by 1 buffer to read its top-left pixel.
	 */
	private static int colour(Image i) {
		BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		img.getGraphics().drawImage(i, 0, 0, null);
		return img.getRGB(0, 0);
	}

	/**
	 * Returns the first showing window of the type, or null.
	 */
	private static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	private static <T> T the(Container c, Class<T> type) {
		return all(c, type).get(0);
	}

	/**
	 * Depth-first and parent before children, so get(0) in the() is the first match in tree order.
	 */
	private static <T> List<T> all(Container c, Class<T> type) {
		List<T> res = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				res.add(type.cast(child));
			}
			if (child instanceof Container) {
				res.addAll(all((Container) child, type));
			}
		}
		return res;
	}
}
