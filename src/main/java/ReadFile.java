/*
 * Loads the editor's images and writes a level file. readTextures and readSoldiers build the image
 * arrays that Frame holds from classpath resources. save writes Frame's grid size, placed soldiers
 * and tile grid as text. It also writes two grids derived from the tile ids by toWalkable and
 * toAccDecrease, and a powerups grid of zeros.
 */
import java.awt.Image;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Scanner;

import javax.swing.ImageIcon;

public class ReadFile {
	private static Scanner scan;
	/**
	 * Index i names the image loaded into Frame.soldiers[i], and placed soldiers store i+1. Codes
	 * 1-5 are therefore the first five names and codes 6-10 the rest.
	 */
	final static String[] soldierList = {"GGLight","GGHeavy","GGSniper","GGSpy","GGTank","BGLight","BGHeavy","BGSniper","BGSpy","BGTank"};

	public static Image[] readTextures(){
		//Probeert textures in te lezen
		//Format: DEZE FUNCTIE VERWACHT EEN BESTAND GENAAMD "GroundMap.txt"
		//Het eerste nummer van het bestand is het aantal textures
		//De volgende regels geven de plek op de spritesheet met de filenaam in het formaat
		// "[geheel getal] [filenaam]"
		
		try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
			        Frame.class.getResource("resources/GroundMap.txt").toURI().toURL().openStream()))){
			
			// The first line gives the array length, and each later line fills one slot. Slots
			// that no line names stay null. An index at or beyond the length throws, and the whole
			// load then returns null.
			int len = Integer.parseInt(bufferedReader.readLine());
			String line = bufferedReader.readLine();
			
			Image[] res = new Image[len];
			
			while(line!=null){
				//Ontleed regel en leg data op de goed plek
				String[] rawDat = line.split(" ");
				int place = Integer.parseInt(rawDat[0]);
				String texture = rawDat[1];
				
				URL url = Frame.class.getResource("resources/"+texture+".png");
				Image img = new ImageIcon(url).getImage();
				
				res[place] = img;
				
				line = bufferedReader.readLine();
			}
			return res;
			
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
	}
	
	public static int[][] toAccDecrease(int[][] field){
		// The result keeps the input's [x][y] shape. An input with no columns throws when field[0]
		// is read.
		int[][] res = new int[field.length][field[0].length];
		
		
		// Lookup by tile id: ids not assigned below keep 0, and ids outside 0-129 throw
		// ArrayIndexOutOfBoundsException in the loop.
		int[] table = new int[130]; // maakt array
		table[ 1] = 99; // op index [1] een waarde stoppen
		table[ 2] = 99;
		table[ 3] = 99;
		table[ 4] = 99;
		table[ 5] = 99;
		table[10] = 99;
		table[11] = 20;
		table[12] = 20;
		table[13] = 99;
		table[14] = 20;
		table[15] = 20;
		table[16] = 50;
		table[17] = 99;
		table[19] = 99;
		table[20] = 99;
		table[21] = 99;
		table[22] = 99;
		table[23] = 99;
		table[24] = 99;
		table[25] = 99;
		table[26] = 99;
		table[27] = 99;
		table[28] = 99;
		table[29] = 99;
		table[30] = 99;
		table[31] = 99;
		table[32] = 99;
		table[33] = 99;
		table[34] = 99;
		table[35] = 99;
		table[36] = 99;
		table[38] = 99;
		table[39] = 30;
		table[40] = 50;
		table[41] = 30;
		table[42] = 20;
		table[43] =  5;
		table[44] = 10;
		table[45] = 10;
		table[46] = 10;
		table[47] = 10;
		table[48] =  5;
		table[49] =  5;
		table[50] =  5;
		table[51] = 10;
		table[52] = 10;
		table[53] = 10;
		table[54] = 10;
		table[55] =  5;
		table[56] =  5;
		table[57] =  5;
		table[58] = 40;
		table[59] = 40;
		table[60] = 40;
		table[75] = 50;
		table[76] = 10;
		table[77] = 10;
		table[78] = 10;
		table[80] = 10;
		table[81] = 10;
		table[82] = 20;
		table[83] = 20;
		table[84] = 20;
		table[85] = 40;
		table[86] = 40;
		table[87] = 20;
		table[88] = 20;
		table[89] = 10;
		table[95] = 99;
		table[96] = 99;
		table[97] = 99;
		table[98] = 99;
		table[99] = 99;
		table[100] = 99;
		table[101] = 99;
		table[102] = 99;
		table[122] = 99;
		table[123] = 99;
		table[124] = 99;
		table[125] = 99;
		table[126] = 99;
		table[127] = 99;
		table[128] = 99;
		table[129] = 99;
		

		// Copies each cell's table value to the same position. For example, a cell holding tile 11
		// becomes 20.
		for(int i = 0;i<field[0].length;i++){
			for(int j = 0;j<field.length;j++){
				res[j][i] = table[field[j][i]];
			}
		}
		
		return res;
	}
	
	public static int[][] toWalkable(int[][] field){
		
		// Each cell gets 0 if its id appears in this list and 1 otherwise.
		int[] walkable = {7, 8, 9, 18, 3, 37, 38, 42, 43, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 79,
		                  		81, 94, 103, 104, 116, 117};

		// Unlike toAccDecrease, the result is transposed to [y][x]: field[4][2] lands in
		// res[2][4]. save reads it as field[row][column] to match.
		int[][] res = new int[field[0].length][field.length];
		
		for(int i = 0;i<field.length;i++){
			for(int j = 0;j<field[0].length;j++){
				res[j][i] = 1;
				for(int tile : walkable){
					if(tile==field[i][j]){
						res[j][i] = 0;
					}
				}
			}
		}
		return res;
	}
	
	public static boolean save(String location, String name){
		// Creates or truncates the file. A missing directory lands in the catch, nothing is
		// written and false is returned.
		try (PrintWriter out = new PrintWriter(location+"/"+name+"_Field.txt")){
			//Schrijf dimensies
			out.println(Frame.hoogte+" "+Frame.breedte);
			out.println();
			
			//Groen
			out.println("GGInit");
			//Plaats de groene soldaten
			for(int[] i : Frame.soldierList){
				// Codes 1-5 are written unchanged as three digits, followed by y and then x. For
				// example, code 3 at column 4, row 7 prints 003 7 4.
				if(i[0]<=5)out.println(String.format("%03d", i[0])+" "+i[2]+" "+i[1]);
			}
			out.println("GGInit_compleet");
			out.println();
			
			//Blauw
			out.println("BGInit");
			//Plaats de blauwe soldaten
			for(int[] i : Frame.soldierList){
				// Codes 6-10 are renumbered with (code % 6) + 1, so 6 becomes 001 and 10 becomes
				// 005, matching the first group's numbering.
				if(i[0]>5)out.println(String.format("%03d", (i[0]%6)+1)+" "+i[2]+" "+i[1]);
			}
			out.println("BGInit_compleet");
			out.println();
			
			//SpriteID
			out.println("spriteID");
			// One line per row, with the outer loop over y because Frame.field is indexed [x][y].
			// Each id is padded to three digits and followed by a space.
			for(int i = 0;i<Frame.hoogte;i++){
				String temp = "";
				for(int j = 0;j<Frame.breedte;j++){
					temp += String.format("%03d", Frame.field[j][i])+" ";
				}
				out.println(temp);
			}
			out.println();
			
			//Walkable
			out.println("walkable");
			int[][] field = toWalkable(Frame.field);
			for(int i = 0;i<Frame.hoogte;i++){
				String temp = "";
				for(int j = 0;j<Frame.breedte;j++){
					temp += String.format("%01d", field[i][j])+" ";
				}
				out.println(temp);
			}
			out.println();
			//accDecrease
			out.println("accDecrease");
			field = toAccDecrease(Frame.field);
			for(int i = 0;i<Frame.hoogte;i++){
				String temp = "";
				for(int j = 0;j<Frame.breedte;j++){
					// %02d pads to two digits, so 5 prints 05; 99 is the widest value the table
					// holds.
					temp += String.format("%02d", field[j][i])+" ";
				}
				out.println(temp);
			}
			out.println();
			//Powerup placementfield
			out.println("powerups");
			// One 00 per column, and the same line is reused for every row.
			String temp = "";
			for(int j = 0;j<Frame.breedte;j++){
				temp +="00 ";
			}
			for(int i = 0;i<Frame.hoogte;i++){
				out.println(temp);
			}
			// Returning inside the try still closes and flushes the writer before the method
			// exits.
			return true;
		}catch (FileNotFoundException e) {
			System.out.println("FILE NOT FOUND!!!! (Yuplaa!!!)");
			e.printStackTrace();
			return false;
		}
		
	}
	
	public static Image[] readSoldiers(){
		// Loads <name>R.png for each soldier name in soldierList order, resolved relative to
		// ReadFile's package.
		Image[] res = new Image[soldierList.length];
		
		for(int i = 0; i<soldierList.length;i++){
			URL url = ReadFile.class.getResource("resources/"+soldierList[i]+"R.png");
			Image img = new ImageIcon(url).getImage();
			
			res[i] = img;
		}
		return res;
	}
}
