/*
 * Entry points for running as an application or as an applet; both just create the self-showing
 * MainFrame, and the applet area itself gets no content.
 */
import javax.swing.JApplet;

//-----------------------------------------------------------------------------+
public class RS_Start  extends JApplet
//-----------------------------------------------------------------------------+
{
   //------------------------------------------------------------ Rot&Schwarz -+
   public static void main(String param[])
   {
      new MainFrame("Rot&Schwarz (kartenspiel.example)");
   }

   //-------------(Standardprozedur bei Applet)---------------------------------+
   public void init()
   {
      new MainFrame("kartenspiel.example Rot&Schwarz");
   }

}
