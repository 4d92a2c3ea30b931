/*
 * Plays one game of Rot & Schwarz on its own thread: the constructor deals a shuffled deck into a
 * red-suit hand and a black-suit hand, and run repeatedly draws one card from each onto a shared
 * pile until the higher value takes the whole pile. Equal values leave the cards on the pile and
 * draw again. After each step waitForStep pauses until the shared ControlState allows the next
 * one, and every step writes its state into the Swing fields passed in from MainFrame.
 */
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

//-----------------------------------------------------------------------------+
public final class GameThread extends Thread
//-----------------------------------------------------------------------------+
{

   private int cardsPlayed=0;
   private int tricks=0;
   /**
    * Cap on tricks; reaching it ends the game as a draw.
    */
   private int maxTricks=1000;
   private ControlState ctrl;
   private String imagePath;

   private JLabel rotCounterField,  schwarzCounterField;
   private JTextField rotPlayedField,  schwarzPlayedField;
   private JLabel rotPictureField, schwarzPictureField, gamePlayedField;
   private JTextField trickResultField, winnerField;
   private JTextArea logField;
//Hände, Stapel
	private Hand rotHand, schwarzHand;
   /**
    * Table cards of the current trick, including every card drawn during ties; emptied into the
    * trick winner's hand.
    */
   private Queue pile;

   //------------------------------(Konstruktor)------------------------------+
   public GameThread(ControlState ctrl, String rotPlayer, String schwarzPlayer, int size, String imagePath,
                   JLabel rotCounterField, JLabel schwarzCounterField,
                   JTextField rotPlayedField, JTextField schwarzPlayedField,
                   JLabel rotPictureField, JLabel schwarzPictureField, JLabel gamePlayedField,
                   JTextField trickResultField, JTextField winnerField, JTextArea logField)
   {
      this.ctrl=ctrl;
      this.imagePath=imagePath;

      this.rotCounterField=rotCounterField;
      this.schwarzCounterField=schwarzCounterField;
      this.rotPlayedField=rotPlayedField;
      this.schwarzPlayedField=schwarzPlayedField;
      this.rotPictureField=rotPictureField;
      this.schwarzPictureField=schwarzPictureField;
      this.gamePlayedField=gamePlayedField;
      this.trickResultField=trickResultField;
      this.winnerField=winnerField;

      this.logField=logField;

  //Hände anlegen:
      this.rotHand=new Hand();
   	this.schwarzHand=new Hand();

   //Zuordnen:  name und size kommen aus der Oberflaeche
   	rotHand.playerName=rotPlayer;
      schwarzHand.playerName=schwarzPlayer;
      Deck deck=new Deck(size);
      deck.shuffle();

   //Verteilen:
      rotHand.dealFrom(deck, "rot");
      rotCounterField.setText(rotHand.size()+"");
      logField.append(rotHand.describeHand());

      schwarzHand.dealFrom(deck, "schwarz");
		schwarzCounterField.setText(schwarzHand.size()+"");
      logField.append(schwarzHand.describeHand());

      pile=new Queue();
   }

   //--------------(Während des Threadvorganges soll gespielt werden)---------+
   public final void run()
   {
   	Hand currentPlayer;

   	Card rCard, sCard;
      int count;
   	String arrow;

      boolean isPair;

      // Holds the winner of the previous trick, whose card goes onto the pile first; red starts.
      currentPlayer=this.rotHand;

      while (!rotHand.isEmpty()     &&   !schwarzHand.isEmpty() &&
                   this.tricks<   this.maxTricks)
      {
        	isPair=false;
        	count=0;
         // One pass per draw; it repeats only while the two cards are equal and both hands still
         // have cards.
         do
         {
         //Auslegen:
	         rCard=rotHand.takeCard();
      		sCard=schwarzHand.takeCard();

				//bei gleichem Wert -> wieder ausspielen
		      //jeweils oberste Karte übernehmen:
      		this.cardsPlayed+=2;
		      rotPlayedField.setText(rCard.label());
      		schwarzPlayedField.setText(sCard.label());
		      rotCounterField.setText(rotHand.size()+"");
					schwarzCounterField.setText(schwarzHand.size()+"");

					rotPictureField.setIcon(new ImageIcon(this.getClass().getResource(this.imagePath+rCard.getImageFile())));
					schwarzPictureField.setIcon(new ImageIcon(this.getClass().getResource(this.imagePath+sCard.getImageFile())));

					gamePlayedField.setText(this.cardsPlayed+"");

      //auf Stapel legen:
				if (currentPlayer==rotHand)
				{
         		this.pile.enqueue(rCard);
         		this.pile.enqueue(sCard);
         	}
         	else
         	{
         		this.pile.enqueue(sCard);
         		this.pile.enqueue(rCard);
         	}
				// Kartenwert gleich (unabhaengig von der Farbe)?
            isPair=(rCard. getValue()==sCard.getValue());
            if (isPair)
            {
            	// count numbers the ties within this trick, e.g. the second one reads "2 Paare:
            	// noch 2".
            	trickResultField.setText(++count+" Paar"+((count==1)? "" : "e")+": noch 2");
               waitForStep();
				}
			}
			while ((isPair) && (!this.rotHand.isEmpty()) && (!this.schwarzHand.isEmpty()));

			// A trick is counted even when it ended on a tie because a hand ran out; then the pile
			// is not handed out.
			this.tricks++;
			count=0;

				//Ablegen:
			if (!isPair)
			{
				currentPlayer=schwarzHand;
            arrow=">";
				// Equal values cannot reach here, so black wins whenever red is not higher; e.g.
				// Dame 13 against a 10 gives red the pile.
				if (rCard.getValue()>sCard.getValue())
				{
					currentPlayer=rotHand;
               arrow="<";
				}
               			//Alle Karten vom Stapel dazu:
				while (!this.pile.isEmpty())
				{
					// Cards leave the pile in the order they were laid and go to the back of the
					// winner's hand; after one tie that is 4 cards.
					currentPlayer.addCard((Card) this.pile.dequeue());
            	count++;
				}
				trickResultField.setText(count+" an "+arrow+" "+currentPlayer.playerName);
			}

			rotCounterField.setText(rotHand.size()+"");
			schwarzCounterField.setText(schwarzHand.size()+"");

			waitForStep();
		}

         //Durchgang vorbei!
      String winner;

      // Checked first so the cap counts as a draw even though both hands still hold cards.
      if (this.tricks>=this.maxTricks)
      {
      	winnerField.setText("Unentschieden nach "+this.tricks+" Stichen!");
      	return;
      }
      // An empty red hand names black, otherwise red; if a final tie emptied both hands, black is
      // named.
      if (this.rotHand.isEmpty())
         winner=schwarzHand.playerName;
      else
         winner=rotHand.playerName;
      winnerField.setText("Gewonnen hat "+winner+" nach "+this.tricks+" Stichen");
   }

   //-----(Pausenfunktion:  Steuerung liegt in ctrl.autoMode)----------------+
   private void waitForStep()
   {
   	if (ctrl.autoMode)
			winnerField.setText(".. Spiel l\u00e4uft automatisch ..");
		else
			winnerField.setText(".. Spiel l\u00e4uft: [weiter] n\u00f6tig ..");

		//warten, bis automatisch gespielt oder [weiter] gedrueckt wird:
		do
			try
         {
         	// In automatic mode the loop still sleeps once, which paces play at about 200 ms per
         	// step.
         	sleep (200);
         }
         catch(InterruptedException e)
         {
         	// An interrupt is only printed; the loop keeps waiting on the flags.
         	System.out.println("** Fehler beim Warten: "+e);
         }
		while (!ctrl.autoMode && !ctrl.stepRequested);

		//im Falle von stepRequested - "Auswahl" jetzt aufheben:
      ctrl.stepRequested=false;
	}

}
