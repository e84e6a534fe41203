/*
 * Shows the launcher window, whose two buttons open the zip window and the unzip window. Each
 * click builds a Zipfolder or an Unzipfolder and calls its NewScreen, which in turn shows a fresh
 * window on the event thread.
 */
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Winzip extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Winzip frame = new Winzip();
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
	public Winzip() {
		setTitle("WINZIP APPLICATION");
		// Closing this launcher, or any window it opens, ends the JVM, since every one of these
		// windows uses EXIT_ON_CLOSE.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 484, 337);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// Null layout: the buttons rely on their absolute bounds.
		contentPane.setLayout(null);

		JButton btnzip = new JButton("ZIP FOLDER");
		btnzip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Zipfolder zp=new Zipfolder();
				zp.NewScreen();
			}
		});
		btnzip.setBounds(138, 68, 156, 44);
		contentPane.add(btnzip);

		JButton btnunzip = new JButton("UNZIP FOLDER");
		btnunzip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Unzipfolder uz =new Unzipfolder();
				uz.NewScreen();
			}
		});
		btnunzip.setBounds(138, 147, 156, 44);
		contentPane.add(btnunzip);
	}
}
