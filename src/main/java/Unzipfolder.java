/*
 * Builds a Swing window that extracts a zip archive into a chosen folder. The two chooser buttons
 * store the picked paths in Source and Destination. The UNZIP FILE button passes them to unZipIt,
 * which walks the archive entries, rejects any entry whose resolved path falls outside the
 * destination, writes the rest, and then lists every entry name in the text area. Any failure
 * reaches the button handler and shows one "Error" dialog.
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
import java.util.zip.ZipInputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Unzipfolder {

	private JFrame frmUnzipFolder;
	private JTextField textFieldZipFile;
	private JTextField textFieldDestination;
	private JTextArea textArea;
	/**
	 * Path picked in the zip file chooser; null until that chooser is approved.
	 */
	private String Source;
	/**
	 * Path picked in the directory chooser; unZipIt reads this field directly rather than its
	 * outputFolder argument.
	 */
	private String Destination;
	/**
	 * Entry names from the most recent unZipIt call; cleared at the start of each call.
	 */
	List<String> files=new ArrayList<String>();
	/**
	 * Open the unzip window.
	 */
	public void NewScreen(){
		// Builds and shows a separate Unzipfolder on the event thread; the frame of the instance
		// this is called on is not made visible.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Unzipfolder window = new Unzipfolder();
					window.frmUnzipFolder.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Unzipfolder() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmUnzipFolder = new JFrame();
		frmUnzipFolder.setTitle("UNZIP FOLDER");
		frmUnzipFolder.setBounds(100, 100, 735, 537);
		// Closing this window ends the whole JVM, including any other window still open.
		frmUnzipFolder.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Null layout: every component is placed by the absolute setBounds calls below.
		frmUnzipFolder.getContentPane().setLayout(null);
		
		JButton btnSelectZipFile = new JButton("SELECT ZIP FILE");
		btnSelectZipFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
				fileChooser.setAcceptAllFileFilterUsed(false);
				int rVal = fileChooser.showOpenDialog(null);
			    if (rVal == JFileChooser.APPROVE_OPTION) {
			    	textFieldZipFile.setText(fileChooser.getSelectedFile().toString());
			    	// The field text is copied once here, so later typing in the field does not
			    	// change Source.
			    	Source=textFieldZipFile.getText();
			    	System.out.println(Source);
			    	
			    }
				
			
			}
		});
		btnSelectZipFile.setBounds(29, 158, 371, 50);
		frmUnzipFolder.getContentPane().add(btnSelectZipFile);
		
		textFieldZipFile = new JTextField();
		textFieldZipFile.setBounds(29, 100, 371, 32);
		frmUnzipFolder.getContentPane().add(textFieldZipFile);
		textFieldZipFile.setColumns(10);
		
		JButton btnSelectDirectory = new JButton("SELECT DIRECTORY TO UNZIP ");
		btnSelectDirectory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fileChooser.setAcceptAllFileFilterUsed(false);
				int rVal = fileChooser.showOpenDialog(null);
			    if (rVal == JFileChooser.APPROVE_OPTION) {
			    	textFieldDestination.setText(fileChooser.getSelectedFile().toString());
			    	Destination=textFieldDestination.getText();
			    	System.out.println(Destination);
			    	
			    }
				
			}
		});
		btnSelectDirectory.setBounds(29, 302, 371, 50);
		frmUnzipFolder.getContentPane().add(btnSelectDirectory);
		
		textFieldDestination = new JTextField();
		textFieldDestination.setBounds(29, 247, 371, 32);
		frmUnzipFolder.getContentPane().add(textFieldDestination);
		textFieldDestination.setColumns(10);
		
		JLabel lblUnzipZippedFiles = new JLabel("                                                                   \r\n      UNZIP ZIPPED FILES");
		lblUnzipZippedFiles.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblUnzipZippedFiles.setBounds(29, 13, 676, 32);
		frmUnzipFolder.getContentPane().add(lblUnzipZippedFiles);
		
		JButton btnUnzipFile = new JButton("UNZIP FILE");
		btnUnzipFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				 try{
					 
					 // A null Source or Destination surfaces as a NullPointerException and I/O
					 // failures as a wrapped RuntimeException; the catch below turns both into the
					 // same Error dialog.
					 unZipIt(Source,Destination);
					
					 JOptionPane.showMessageDialog(null, "Successfully Unzipped!!!");
				 }catch (Exception ea){
					 JOptionPane.showMessageDialog(null, "Error");
				 }
			}
		});
		
		btnUnzipFile.setBounds(108, 394, 200, 50);
		frmUnzipFolder.getContentPane().add(btnUnzipFile);
		
		textArea = new JTextArea();
		
		// Filled by unZipIt with entry names and never cleared, so names from successive runs
		// accumulate.
		textArea.setBounds(412, 73, 282, 404);
		frmUnzipFolder.getContentPane().add(textArea);
	}


	


	/**
	 * 
	 * @param zipFile input zip file
	 * @param outputFolder output folder (the selected Destination is used instead)
	 */
	public void unZipIt(String zipFile, String outputFolder){

	 // Copy buffer: each read moves at most 1024 bytes of the current entry.
	 byte[] buffer = new byte[1024];
	 files.clear();

	 try{

	   //create output directory if not exists
	   File folder=new File(Destination);
		   if(!folder.exists()){
		   		folder.mkdir();
		   }

		 // The canonical form resolves .. segments and symbolic links, so the containment check
		 // below compares real paths.
		 String folderPath = folder.getCanonicalPath();
		 try(ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))){

    	 	 ZipEntry ze=zis.getNextEntry();
    	 	 
    	 
    	 	 while(ze!=null){
			   String fileName =ze.getName();
			   files.add(fileName);
			   File newFile = new File(Destination + File.separator + fileName);
			   String newFilePath = newFile.getCanonicalPath();
			   // Containment check: for folder /out, entry a/b.txt resolves to /out/a/b.txt and
			   // passes, while ../x resolves to /x and is rejected; appending the separator keeps
			   // a sibling such as /outside from matching the /out prefix.
			   if (!newFilePath.equals(folderPath)
					   && !newFilePath.startsWith(folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator)) {
				   zis.close();
				   throw new IOException("Entry is outside of the target folder: " + fileName);
			   }
			   System.out.println("file unzip : "+ newFile.getAbsoluteFile());
			   // directory entries only need the folder itself
			   if (ze.isDirectory()) {
				   newFile.mkdirs();
				   ze = zis.getNextEntry();
				   continue;
			   }
			   // Creates the parent folders when the archive has no directory entry for them, or
			   // when that entry comes later in the archive.
			   new File(newFile.getParent()).mkdirs();
			   
			   
			   try(FileOutputStream fos = new FileOutputStream(newFile)){
			   int len;
			   // read returns -1 at the end of the current entry, so this loop copies exactly one
			   // entry.
			   while ((len = zis.read(buffer)) > 0) {
				   
				   fos.write(buffer, 0, len);
			   }
			   fos.close();  
			   }
 			   // Advancing to the next entry also closes the current one.
 			   ze = zis.getNextEntry();
			 }
			// Names are shown only after every entry is written, so an exception earlier leaves
			// the text area unchanged for this run.
			for(String s:files){
				textArea.append(s+"\n");
			System.out.println(s);
			System.out.println();
			}  
			   
     		zis.closeEntry();
     		zis.close();
		 }
    
      System.out.println("Done");
		 
	 }catch(IOException ex){
	   ex.printStackTrace(); 
	   // the UNZIP FILE handler shows the failure
	   throw new RuntimeException(ex);
	 }
    }  
}
