/*
 * Drives the Swing game window from outside. Each test opens the program through main or applet
 * init, finds the frame by its title and reads or clicks MainFrame's private fields by reflection.
 * The game runs in its own thread, so the tests poll the labels until they change instead of
 * reading them right after a click. Names and deck size must be filled in and butStart clicked
 * before butWeiter or butAuto. Every frame is disposed after each test, so window() never returns
 * a frame left over from an earlier test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

//-----------------------------------------------------------------------------+
public class GameWindowTest
//-----------------------------------------------------------------------------+
{
   /**
    * The frame opened by main has this title; applet init opens a frame with a different title.
    */
   private static final String TITLE="Rot&Schwarz (kartenspiel.example)";

   //-------------(Fenster schliessen; wartende Spiel-Threads stoeren nicht)-----+
   @After
   public void disposeWindows()
   {
      for (Frame frame : Frame.getFrames())
         frame.dispose();
   }

   //-------------(Programmstart: Fenster mit Kartenrueckseiten)----------------+
   @Test
   public void mainOpensWindowWithCardBacks() throws Exception
   {
      RS_Start.main(new String[0]);
      MainFrame frame=window(TITLE);
      assertTrue(frame.isVisible());
      for (String label : new String[] {"labRotCard", "labBlackCard"})
         assertTrue(((ImageIcon) this.<JLabel>part(frame, label).getIcon()).getDescription().endsWith("bilder/bottom02.gif"));
      assertEquals("(rot)", text(frame, "tfRotPlayer"));
      assertEquals("(schwarz)", text(frame, "tfSchwarzPlayer"));
      assertEquals("32", text(frame, "tfSize"));
      assertEquals("0", text(frame, "labRotCount"));
      assertEquals("Bitte Namen eingeben und [starten]", text(frame, "tfWinner"));
   }

   //-------------(Start als Applet)--------------------------------------------+
   @Test
   public void appletInitOpensWindow() throws Exception
   {
      new RS_Start().init();
      assertTrue(window("kartenspiel.example Rot&Schwarz").isVisible());
   }

   //-------------([starten]: verteilen, ersten Stich sofort legen)--------------+
   @Test
   public void startDealsAndLaysFirstTrick() throws Exception
   {
      MainFrame frame=startedGame("32");
      String result=lay(frame, "butStart");
      assertNotEquals("(Karte)", text(frame, "tfRotCard"));
      assertNotEquals("(Karte)", text(frame, "tfBlackCard"));
      assertFalse(((ImageIcon) this.<JLabel>part(frame, "labRotCard").getIcon()).getDescription().endsWith("bottom02.gif"));
      // Equal values give a pair that stays on the table, so the test keeps pressing butWeiter
      // until one player takes the trick.
      while (result.contains("Paar"))
         result=lay(frame, "butWeiter");
      // A decided trick reads as the card count followed by "an", then "< Anna" for rot or ">
      // Bert" for schwarz.
      assertTrue(result, result.matches("\\d+ an (< Anna|> Bert)"));
      // Once a trick is taken, all 32 cards are back in the two hands.
      assertEquals(32, handSum(frame));
      waitFor(() -> text(frame, "tfWinner").equals(".. Spiel l\u00e4uft: [weiter] n\u00f6tig .."));
      assertTrue(this.<Thread>part(frame, "game").isDaemon());   //Schliessen beendet das Programm
   }

   //-------------([starten] waehrend eines Spiels: kein zweites Spiel)---------+
   @Test
   public void startAgainDuringGameStartsNoSecondGame() throws Exception
   {
      MainFrame frame=startedGame("32");
      lay(frame, "butStart");
      lay(frame, "butWeiter");
      Thread game=part(frame, "game");
      this.<JButton>part(frame, "butStart").doClick();
      assertSame(game, part(frame, "game"));
      // The pause gives a wrongly started second game time to lay cards; the count stays at 4,
      // which is two lays of two cards.
      Thread.sleep(500);
      assertEquals("4", text(frame, "labGamePlayed"));
   }

   //-------------([weiter]: jeder Druck legt zwei Karten)-----------------------+
   @Test
   public void nextLaysOneMoreTrick() throws Exception
   {
      MainFrame frame=startedGame("32");
      lay(frame, "butStart");
      lay(frame, "butWeiter");
      lay(frame, "butWeiter");
      // Three lays of two cards each give 6.
      assertEquals("6", text(frame, "labGamePlayed"));
   }

   //-------------(Stichregel: hoeherer Wert nimmt, gleicher Wert = Paar)--------+
   @Test
   public void higherValueTakesTheTrick() throws Exception
   {
      MainFrame frame=startedGame("32");
      String result=lay(frame, "butStart");
      for (int trick=0;  trick<12;  trick++)
      {
         // Cards are read from the text fields and valued with value(), so "Herz As" against "Pik
         // 10" is 21 against 10.
         int rot=value(text(frame, "tfRotCard")), schwarz=value(text(frame, "tfBlackCard"));
         if (rot==schwarz)
            assertTrue(result, result.matches("\\d+ Paare?: noch 2"));
         else
            assertTrue(result, result.matches("\\d+ an "+((rot>schwarz)? "< Anna" : "> Bert")));
         result=lay(frame, "butWeiter");
      }
   }

   //-------------([automatisch]: Spiel laeuft bis zum Ende)---------------------+
   @Test(timeout=480000)
   public void automaticPlaysToTheEnd() throws Exception
   {
      MainFrame frame=startedGame("52");
      this.<JButton>part(frame, "butStart").doClick();
      this.<JButton>part(frame, "butAuto").doClick();
      Thread ended=part(frame, "game");
      // Waits until the game thread has finished, bounded by the test timeout of 480000 ms.
      ended.join();
      String winner=text(frame, "tfWinner");
      if (winner.startsWith("Unentschieden"))
         assertEquals("Unentschieden nach 1000 Stichen!", winner);
      else
      {
         assertTrue(winner, winner.matches("Gewonnen hat (Anna|Bert) nach \\d+ Stichen"));
         // The loser runs out of cards, so an Anna win leaves labBlackCount at 0, and a Bert win
         // leaves labRotCount at 0.
         assertEquals("0", text(frame, winner.contains("Anna")? "labBlackCount" : "labRotCount"));
      }
      this.<JButton>part(frame, "butStart").doClick();   //nach dem Ende: neues Spiel
      // After the end, butStart must create a new game thread instead of reusing the finished one.
      assertNotSame(ended, part(frame, "game"));
   }

   //-------------(falsche Kartenzahl: Meldung, kein Spiel)----------------------+
   @Test
   public void wrongSizeStartsNoGame() throws Exception
   {
      // Both an unsupported number and an empty field must be rejected with the same message.
      for (String size : new String[] {"40", ""})
      {
         MainFrame frame=startedGame(size);
         this.<JButton>part(frame, "butStart").doClick();
         assertEquals("** nur 32 oder 52 Karten erlaubt **", text(frame, "tfWinner"));
         // No game thread is created, so the field stays null.
         assertNull(part(frame, "game"));
         assertEquals("0", text(frame, "labRotCount"));
         frame.dispose();
      }
   }

   //=============(Hilfen)=====================================================+

   //-------------(oeffnet das Programm, traegt Namen und Kartenzahl ein)-------+
   private MainFrame startedGame(String size) throws Exception
   {
      RS_Start.main(new String[0]);
      MainFrame frame=window(TITLE);
      this.<JTextField>part(frame, "tfRotPlayer").setText("Anna");
      this.<JTextField>part(frame, "tfSchwarzPlayer").setText("Bert");
      this.<JTextField>part(frame, "tfSize").setText(size);
      return frame;
   }

   //-------------(Knopf druecken, warten bis zwei Karten liegen und der Stich--+
   // entschieden ist oder ein Paar zeigt; 32 Karten)
   private String lay(MainFrame frame, String button) throws Exception
   {
      // labGamePlayed counts laid cards, so each click must raise it by 2.
      int before=Integer.parseInt(text(frame, "labGamePlayed"));
      String old=text(frame, "tfRegel");
      this.<JButton>part(frame, button).doClick();
      // The condition is met when two cards lie and either all 32 cards are back in the hands or
      // tfRegel shows a new pair message. Comparing with old keeps an earlier pair message from
      // ending the wait too soon.
      waitFor(() -> Integer.parseInt(text(frame, "labGamePlayed"))==before+2
                 && (handSum(frame)==32 || (!text(frame, "tfRegel").equals(old) && text(frame, "tfRegel").contains("Paar"))));
      return text(frame, "tfRegel");
   }

   private void waitFor(BooleanSupplier condition) throws InterruptedException
   {
      // Polls every 20 ms and fails once 20 seconds have passed without the condition holding.
      for (long end=System.currentTimeMillis()+20000;  !condition.getAsBoolean();  Thread.sleep(20))
         if (System.currentTimeMillis()>end)
            fail("Zeit abgelaufen");
   }

   private int handSum(MainFrame frame)
   {
      return Integer.parseInt(text(frame, "labRotCount"))+Integer.parseInt(text(frame, "labBlackCount"));
   }

   //-------------(Kartenwert aus der Bezeichnung "Farbe Rang")----------------+
   private static int value(String label)
   {
      // The rank is everything after the first space, so "Herz 10" gives "10" and parses to 10.
      String rank=label.substring(label.indexOf(' ')+1);
      switch (rank)
      {
         // As counts 21, well above König at 14; number cards count their face value.
         case "As":         return 21;
         case "K\u00f6nig": return 14;
         case "Dame":       return 13;
         case "Bube":       return 12;
         default:           return Integer.parseInt(rank);
      }
   }

   private static MainFrame window(String title)
   {
      // Only displayable frames count, so disposed frames from earlier tests are skipped; the cast
      // assumes the frame is a MainFrame.
      for (Frame frame : Frame.getFrames())
         if (frame.isDisplayable() && frame.getTitle().equals(title))
            return (MainFrame) frame;
      throw new AssertionError("kein Fenster " + title);
   }

   private String text(MainFrame frame, String name)
   {
      Object part=part(frame, name);
      // Any field that is not a JLabel is treated as a JTextField.
      return (part instanceof JLabel)? ((JLabel) part).getText() : ((JTextField) part).getText();
   }

   @SuppressWarnings("unchecked")
   private <T> T part(MainFrame frame, String name)
   {
      try
      {
         // Only fields declared in MainFrame itself are found; a wrong name becomes an
         // AssertionError, and a wrong T fails with a ClassCastException at the caller.
         Field field=MainFrame.class.getDeclaredField(name);
         field.setAccessible(true);
         return (T) field.get(frame);
      }
      catch (ReflectiveOperationException e)
      {
         throw new AssertionError(e);
      }
   }
}
