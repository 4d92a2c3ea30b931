/*
 * Routes clicks on the weiter button to MainFrame.requestStep, which releases the game thread's
 * current pause and leaves automatic mode.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//-----------------------------------------------------------------------------+
final class NextListener implements ActionListener
//-----------------------------------------------------------------------------+
{

   private MainFrame frame;

   //--------------------------------------------(Konstruktor)------------+
   NextListener (MainFrame frame)
   {
      this.frame=frame;
   }

   //--------------------------------(Reaktion auf Knopfdruck)------------+
   public final void actionPerformed(ActionEvent e)
   {
      // Only flags change here; the game thread acts on them within its 200 ms poll.
      frame.requestStep();
   }
}
