/*
 * Builds the fixed-size game window and connects it to the game thread. The constructor places
 * every control at absolute coordinates and wires the three buttons to StartListener, NextListener
 * and AutoListener, which call startGame, requestStep and enableAutomatic. startGame creates a
 * GameThread and hands it the labels and text fields it writes to while playing. requestStep and
 * enableAutomatic only change the ControlState that the thread shares with this frame, which is
 * how the buttons steer a running game.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

//-----------------------------------------------------------------------------+
public final class MainFrame extends JFrame
//-----------------------------------------------------------------------------+
{
   private GameThread game;

   /**
    * Created once per window and given to every GameThread, so the mode flags carry over from one
    * game to the next.
    */
   private ControlState ctrl=new ControlState();
   /**
    * Resource folder for images; GameThread also prefixes it to each card's image name, e.g.
    * "bilder/01c.gif".
    */
   private String bilderPfad="bilder/";

   private JTextField tfSize=new JTextField();
   private JLabel labRotL=new JLabel();
   private JTextField tfRotPlayer=new JTextField();
   private JLabel labBlackL=new JLabel();
   private JTextField tfSchwarzPlayer=new JTextField();
   private JLabel labRotCount=new JLabel();
   private JLabel labBlackCount=new JLabel();
   private JButton butStart=new JButton();
   private JLabel labRotPlayed=new JLabel();
   private JTextField tfRotCard=new JTextField();
   private JLabel labBlackPlayed=new JLabel();
   private JTextField tfBlackCard=new JTextField();
   private JLabel labRotCard=new JLabel();
   private JLabel labBlackCard=new JLabel();
   /**
    * Field initializers run in textual order, so bilderPfad is already set here; this image fills
    * both card labels until the first cards are played.
    */
   private ImageIcon ikrOben=new ImageIcon(getClass().getResource(bilderPfad+"bottom02.gif"));
   private JLabel labGamePlayed=new JLabel();
   private JTextField tfRegel=new JTextField();
   private JButton butWeiter=new JButton();
   private JButton butAuto=new JButton();
   private JTextField tfWinner=new JTextField();
   private JTextArea taLogg=new JTextArea("");
   private JScrollPane spTaLogg=new JScrollPane(taLogg);
   private JLabel labTitle=new JLabel();

   //-------------(Konstruktor)-------------------------------------------------+
   public MainFrame(String title)
   {
      super (title);         //Standard

      this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
   								//sonst gewoehnlich EXIT_ON_CLOSE

      this.setSize (290,456);
      // Centers the window: on a 1920x1080 screen the corner lands at ((1920-290)/2, (1080-456)/2)
      // = (815, 312).
      Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
      this.setLocation((screenSize.width
                       -this.getSize().width)/2,
                      (screenSize.height
                       -this.getSize().height)/2);

      Container contentPane=getContentPane();
      contentPane.setLayout(null);
                //feste Positionen statt Layout-Manager

/************************* Kontrollknoepfe ********************************/

 			tfSize.setBounds (128, 40, 25, 24);
            // Default deck size; startGame parses this text and accepts only 32 or 52.
            tfSize.setText("32");
            tfSize.setToolTipText("Spiel mit 32 oder mit 52 Karten");
 			tfSize.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(tfSize);

            	labRotL.setBounds (40, 16, 55, 20);
            	labRotL.setText("Spieler 1");
            	labRotL.setFont(new Font("Dialog", Font.PLAIN, 13));
            	contentPane.add(labRotL);

			tfRotPlayer.setBounds (8, 40, 113, 24);
            // Whatever this field holds at start becomes the red player's name, placeholder text
            // included.
            tfRotPlayer.setText("(rot)");
            tfRotPlayer.setFont(new Font("Dialog", Font.PLAIN, 13));
            tfRotPlayer.setToolTipText("Name des 1. Spielers");
 			tfRotPlayer.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(tfRotPlayer);

			labBlackL.setBounds (192, 16, 55, 20);
            	labBlackL.setText("Spieler 2");
            	labBlackL.setFont(new Font("Dialog", Font.PLAIN, 13));
            	contentPane.add(labBlackL);

			tfSchwarzPlayer.setBounds (160, 40, 113, 24);
 			tfSchwarzPlayer.setText("(schwarz)");
 			tfSchwarzPlayer.setFont(new Font("Dialog", Font.PLAIN, 13));
 			tfSchwarzPlayer.setToolTipText("Name des 2. Spielers");
 			tfSchwarzPlayer.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(tfSchwarzPlayer);

         // The two count labels are overwritten by GameThread with each hand's size after dealing
         // and after every draw.
         labRotCount.setBounds (48, 64, 35, 19);
            	labRotCount.setText ("0");
            	labRotCount.setToolTipText ("zeigt an, wieviele Karten Spieler 1 (noch) hat");
 			labRotCount.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(labRotCount);

			labBlackCount.setBounds (200, 64, 35, 19);
 			labBlackCount.setText ("0");
            labBlackCount.setToolTipText ("Anzahl der Karten, die Spieler 2 (noch) hat");
 			labBlackCount.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(labBlackCount);

         butStart.setBounds (76, 88, 129, 25);
 			butStart.setText ("starten");
            butStart.setMargin(new Insets(2,2,2,2));
 			// Each listener holds this frame and calls back one public method, so the button logic
 			// stays here.
 			butStart.addActionListener(new StartListener(this));
 			butStart.setFont(new Font("Dialog", Font.PLAIN, 13));
 			butStart.setToolTipText ("Knopfdruck startet das Spiel und beide Spieler legen je eine Karte");
 			contentPane.add(butStart);

         labRotPlayed.setBounds (56, 112, 25, 20);
            	labRotPlayed.setText ("legt");
            	labRotPlayed.setFont(new Font("Dialog", Font.PLAIN, 13));
            	contentPane.add(labRotPlayed);

			// Read-only; GameThread writes the label of red's last card here, e.g. "Herz 10".
			tfRotCard.setBounds (8, 136, 113, 24);
 			tfRotCard.setText ("(Karte)");
 			tfRotCard.setFont(new Font("Dialog", Font.PLAIN, 13));
 			tfRotCard.setEditable(false);
 			tfRotCard.setHorizontalAlignment(SwingConstants.CENTER);
 			tfRotCard.setToolTipText ("letzte von Spieler 1 gespielte Karte");
 			contentPane.add(tfRotCard);

			labBlackPlayed.setBounds (208, 112, 25, 20);
 			labBlackPlayed.setText ("legt");
 			labBlackPlayed.setFont(new Font("Dialog", Font.PLAIN, 13));
 			contentPane.add(labBlackPlayed);

			tfBlackCard.setBounds (160, 136, 113, 24);
 			tfBlackCard.setText ("(Karte)");
 			tfBlackCard.setFont(new Font("Dialog", Font.PLAIN, 13));
 			tfBlackCard.setEditable(false);
 			tfBlackCard.setHorizontalAlignment(SwingConstants.CENTER);
 			tfBlackCard.setToolTipText ("letzte von Spieler 2 gespielte Karte");
 			contentPane.add(tfBlackCard);

         // Card pictures are JLabel icons; GameThread replaces them with the drawn cards' images.
         labRotCard.setBounds (36, 168, 61, 95);
 			labRotCard.setIcon(ikrOben);
            labRotCard.setToolTipText ("letzte von Spieler 1 gespielte Karte (als Bild)");
            contentPane.add(labRotCard);

			labBlackCard.setBounds (186, 168, 61, 95);
 			labBlackCard.setIcon(ikrOben);
 			labBlackCard.setToolTipText ("letzte von Spieler 2 gespielte Karte (als Bild)");
 			contentPane.add(labBlackCard);

         // Shows the total number of cards laid, which rises by two per draw.
         labGamePlayed.setBounds (96, 240, 91, 33);
 			labGamePlayed.setText ("0");
 			labGamePlayed.setToolTipText ("z\u00e4hlt die insgesamt gespielten Karten");
 			labGamePlayed.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(labGamePlayed);

			// Receives tie counts like "1 Paar: noch 2" and results like "4 an < name", where <
			// points to red and > to black.
			tfRegel.setBounds (76, 288, 129, 24);
 			tfRegel.setText ("(letzter Stich)");
 			tfRegel.setFont(new Font("Dialog", Font.PLAIN, 13));
 			tfRegel.setEditable(false);
 			tfRegel.setToolTipText ("zeigt, wer die Karten auf dem Tisch bekommt bzw. bekommen hat");
 			tfRegel.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(tfRegel);

         butWeiter.setBounds (76, 320, 129, 25);
 			butWeiter.setText ("weiter");
 			butWeiter.setMargin (new Insets(2,2,2,2));
 			// weiter both releases one pause and switches automatic play off, via requestStep.
 			butWeiter.addActionListener(new NextListener(this));
 			butWeiter.setToolTipText ("jeder Spieler legt 1 Karte, dann Pause");
 			contentPane.add(butWeiter);

         butAuto.setBounds (76, 352, 129, 25);
 			butAuto.setText ("automatisch");
 			butAuto.setMargin (new Insets(2,2,2,2));
            butAuto.addActionListener(new AutoListener(this));
            butAuto.setToolTipText ("Spiel l\u00e4uft automatisch, bis [weiter] gedr\u00fcckt wird oder das Spiel endet");
            contentPane.add(butAuto);

			// Also serves as the status line: waitForStep writes the current mode here, and run
			// replaces it with the winner or a draw.
			tfWinner.setBounds(8, 392, 265, 24);
 			tfWinner.setText ("Bitte Namen eingeben und [starten]");
 			tfWinner.setFont(new Font("Dialog", Font.PLAIN, 13));
 			tfWinner.setToolTipText ("hier wird am Ende der Gewinner genannt");
 			tfWinner.setHorizontalAlignment(SwingConstants.CENTER);
 			tfWinner.setEditable(false);
 			contentPane.add(tfWinner);

            // Log area that receives each hand's card list right after dealing.
            spTaLogg.setBounds(8,456,265,137);
            taLogg.setToolTipText ("f\u00fcr Kontrollausgaben w\u00e4hrend der Programmentwicklung");
            contentPane.add(spTaLogg);

            labTitle.setBounds (8, 0, 267, 19);
 			labTitle.setText ("Kartenspiel \"Rot & Schwarz\",  (C) A. Beispiel");
 			labTitle.setHorizontalAlignment(SwingConstants.CENTER);
 			contentPane.add(labTitle);

      this.setResizable(false);

      // The constructor shows the window itself, so callers only need to create it.
      this.setVisible(true);
   }

   //-------------(Startknoepfe)-----------------------------------------+
   public final void startGame()
   {
      // Stays 0 when the text is not a number, so that case falls into the size message below.
      int size=0;
   	try
   	{
   		size=Integer.parseInt(tfSize.getText());
   	}
      catch(Exception e)
      {
   	}
   	if ((size!=32) && (size!=52))
   		tfWinner.setText("** nur 32 oder 52 Karten erlaubt **");
   	else if ((game==null) || !game.isAlive())   //kein zweites Spiel, solange eines laeuft
   	{
   		// The GameThread constructor already deals and writes the counts and log from this event
   		// thread, before start is called.
   		game=new GameThread(  ctrl,
         								tfRotPlayer.getText(),
            							tfSchwarzPlayer.getText(),
                             	size,
                                bilderPfad,
                                labRotCount,
                             	labBlackCount,
                             	tfRotCard,
                             	tfBlackCard,
                             	labRotCard,
                             	labBlackCard,
                             	labGamePlayed,
                             	tfRegel,
                             	tfWinner, taLogg);

   		game.setDaemon(true);   //Fenster schliessen beendet das Programm auch bei laufendem Spiel
   		game.start();
   	}

      // Focus moves to weiter, so the keyboard can step the game without clicking.
      butWeiter.requestFocus();
   }

   //-------------(Kontrollknoepfe)--------------------------------------------+
   public final void requestStep()	//bei butWeiter
   {
   	// Turning auto off and setting the step flag releases exactly one waiting pause; waitForStep
   	// clears the flag, so the next pause blocks again.
   	ctrl.autoMode=false;
   	ctrl.stepRequested=true;
   }

   public final void enableAutomatic()//bei butAuto
   {
      // With autoMode set, every pause ends after one 200 ms sleep; pressing weiter later switches
      // back to stepping.
      ctrl.autoMode=true;
   	ctrl.stepRequested=false;
      butWeiter.requestFocus();
   }

}
