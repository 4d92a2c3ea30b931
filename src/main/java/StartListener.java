/*
 * Routes clicks on the start button to MainFrame.startGame, which checks the deck size and
 * launches a game unless one is running.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//-----------------------------------------------------------------------------+
final class StartListener implements ActionListener
//-----------------------------------------------------------------------------+
{

   private MainFrame frame;

   //--------------------------------------------(Konstruktor)------------+
   StartListener (MainFrame frame)
   {
      this.frame=frame;
   }

   //--------------------------------(Reaktion auf Knopfdruck)------------+
   public final void actionPerformed(ActionEvent e)
   {
      // Runs on the event thread, so the dealing in the GameThread constructor happens here too.
      frame.startGame();
   }
}
