/*
 * Builds a Swing window that packs a chosen folder into a new zip archive. The source chooser
 * stores Source, and the destination chooser joins the picked folder with the typed file name into
 * Destination. ZIP IT! clears the files list and has AddFilesToList walk Source depth-first,
 * recording each file's path relative to Source. ZipFiles then writes those names as entries,
 * reopening each file under Source and listing it in the text area. Failures end in a single Error
 * dialog.
 */
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Zipfolder {

	private JFrame frmZipFolder;
	private JTextField textFieldSource;
	private JTextField textFieldFilename;
	private JTextField textFieldDestination;
	private JTextArea textArea;
	/**
	 * Root folder picked in the source chooser; generateZipEntry strips it from file paths and
	 * ZipFiles prepends it again.
	 */
	private String Source;
	private String Filename="";
	private String des;
	/**
	 * Full archive path, built from des, a separator and Filename, and fixed when the destination
	 * chooser is approved.
	 */
	private String Destination;
	/**
	 * Relative entry names gathered by AddFilesToList and consumed by ZipFiles.
	 */
	List<String> files=new ArrayList<String>();
	private JLabel lblZipFilesHere;
	private JLabel lblZipFileName;
	/**
	 * Open the zip window.
	 */
	public void NewScreen() {
		// Shows a separate, freshly built Zipfolder on the event thread; the frame of the instance
		// this is called on is not made visible.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Zipfolder window = new Zipfolder();
					window.frmZipFolder.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Zipfolder() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmZipFolder = new JFrame();
		frmZipFolder.setTitle("ZIP FOLDER");
		frmZipFolder.setBounds(100, 100, 738, 470);
		frmZipFolder.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmZipFolder.getContentPane().setLayout(null);
		
		JButton btnSource = new JButton("SELECT SOURCE FOLDER TO ZIP");
		btnSource.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
				fileChooser.setAcceptAllFileFilterUsed(false);
				int rVal = fileChooser.showOpenDialog(null);
			    if (rVal == JFileChooser.APPROVE_OPTION) {
			    	textFieldSource.setText(fileChooser.getSelectedFile().toString());
			    	Source=textFieldSource.getText();
			    	System.out.println(Source);
			    	
			    }
				
			}
		});
		
		btnSource.setBounds(35, 109, 370, 51);
		frmZipFolder.getContentPane().add(btnSource);
		
		JButton btnDestination = new JButton("SELECT DESTINATION FOR ZIPPED FOLDER");
		btnDestination.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fileChooser.setAcceptAllFileFilterUsed(false);
				int rVal = fileChooser.showOpenDialog(null);
				  if (rVal == JFileChooser.APPROVE_OPTION) {
				    	textFieldDestination.setText(fileChooser.getSelectedFile().toString());
				    	des=textFieldDestination.getText();
				    	// The name is read only at this moment, so it must be typed before the
				    	// destination is chosen. For example, folder /out and name a.zip give
				    	// /out/a.zip, while an empty name leaves the path ending in a separator.
				    	Filename=textFieldFilename.getText();
				    	Destination=des+File.separator+Filename;
				    	System.out.println(des);
				    	System.out.println(Filename);
				    	System.out.println(Destination);
				    	
				    	
				    }
			}
		});
		btnDestination.setBounds(35, 308, 370, 51);
		frmZipFolder.getContentPane().add(btnDestination);
		
		JButton btnZipIt = new JButton("   ZIP IT!");
		btnZipIt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				 try{
					System.out.println(Destination);
					System.out.println(Filename);
					// Clearing first keeps entries from an earlier run out of this archive.
					files.clear();
					// A null Source throws here, before any file is created, and the catch below
					// reports it.
					AddFilesToList(new File(Source));
					ZipFiles(Destination);
					JOptionPane.showMessageDialog(null, "Successfully Zipped!!!");
					
				 }catch(Exception ea){
					 JOptionPane.showMessageDialog(null, "Error");
				 }
			}
		});
		
		btnZipIt.setBounds(135, 370, 183, 40);
		frmZipFolder.getContentPane().add(btnZipIt);
		
		textFieldSource = new JTextField();
		textFieldSource.setBounds(35, 63, 370, 33);
		frmZipFolder.getContentPane().add(textFieldSource);
		textFieldSource.setColumns(10);
		
		textFieldFilename = new JTextField();
		textFieldFilename.setBounds(35, 210, 370, 33);
		System.out.println(Filename);
	    System.out.println(des);
	    System.out.println(Destination);
		frmZipFolder.getContentPane().add(textFieldFilename);
		textFieldFilename.setColumns(10);
		
		textFieldDestination = new JTextField();
		textFieldDestination.setBounds(35, 256, 370, 39);
		frmZipFolder.getContentPane().add(textFieldDestination);
		textFieldDestination.setColumns(10);
		
		textArea = new JTextArea();
		
		textArea.setBounds(426, 63, 282, 347);
		frmZipFolder.getContentPane().add(textArea);
		
		 lblZipFilesHere = new JLabel("                                                                                              ZIP FILES HERE!!!");
		lblZipFilesHere.setFont(new Font("Cambria", Font.BOLD, 15));
		lblZipFilesHere.setBounds(35, 13, 673, 37);
		frmZipFolder.getContentPane().add(lblZipFilesHere);
		
		 lblZipFileName = new JLabel("                    ZIP FILE NAME: (put extension as .zip)");
		lblZipFileName.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblZipFileName.setBounds(35, 166, 370, 40);
		frmZipFolder.getContentPane().add(lblZipFileName);
	}
	
	public void ZipFiles(String zipfile){
		byte[] data=new byte[1024];
		
		// Both streams close when the block ends, even if an entry fails; an existing file at
		// zipfile is overwritten.
		try(
				FileOutputStream fos=new FileOutputStream(zipfile);
				ZipOutputStream zos= new ZipOutputStream(fos)){
				System.out.println("Output to Zip : " + zipfile);
				
				
				for(String i:files){
					
					System.out.println("File Added : " + i);
					ZipEntry z=new ZipEntry(i);
					// putNextEntry closes the previous entry, so no per-file closeEntry call is
					// needed.
					zos.putNextEntry(z);
					
					
					
					// The entry name is relative, so prefixing Source rebuilds the original path,
					// e.g. /home/u/docs plus a/b.txt.
					try(FileInputStream fis=new FileInputStream(Source+File.separator+i)){
										 
					int length;
					while((length = fis.read(data)) >0 ){
						
						zos.write(data , 0 , length);
					}
					// Appended only after the whole file is copied into the archive.
					textArea.append(z.getName()+"\n");
					fis.close();
					}
			 }
						
			
			zos.closeEntry();
         //remember close it
			zos.close();
			System.out.println("Zipping done . . .");
		}catch(IOException e){
			e.printStackTrace();
			// the ZIP IT! handler shows the failure
			throw new RuntimeException(e);
		}
		
	
	}
	
public void AddFilesToList(File head){
		
		 // Children are visited in the order list() returns them. Directories get no entry of
		 // their own, so empty folders do not appear in the archive.
		 if(head.isDirectory()){
			 for(String filename:head.list()){
				
				 AddFilesToList(new File(head,filename));
			 }
		 }
		
		 // Checked separately from isDirectory, so a path that is neither, such as a missing one,
		 // adds nothing.
		 if(head.isFile()){
			 
			 try{
				 System.out.println(head.getAbsoluteFile().toString());
					
				 String s=generateZipEntry(head.getAbsoluteFile().toString());
					
				 files.add(s);
				
			 }catch(NullPointerException n){
				 System.out.println("No files...");
			 }
			
		 }
		
	}

	
	// entry name is the file's path relative to the source folder
	private String generateZipEntry(String file){
		
		System.out.println(file.substring(Source.length() +1, file.length() ));
			
		// Skips Source and the separator after it: Source /home/u/docs and file
		// /home/u/docs/a/b.txt give a/b.txt. This relies on every file path starting with Source.
		return file.substring(Source.length() +1, file.length() );
		
	}
	
}
