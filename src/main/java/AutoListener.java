/*
 * Forwards clicks on the automatic button to MainFrame.enableAutomatic, which sets the shared
 * flags so the game thread stops pausing between tricks.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//-----------------------------------------------------------------------------+
final class AutoListener implements ActionListener
//-----------------------------------------------------------------------------+
{

   private MainFrame frame;

   //--------------------------------------------(Konstruktor)------------+
   AutoListener (MainFrame frame)
   {
      this.frame=frame;
   }

   //--------------------------------(Reaktion auf Knopfdruck)------------+
   public final void actionPerformed(ActionEvent e)
   {
      // Only flags change here; the game thread sees them on its next poll.
      frame.enableAutomatic();
   }
}
