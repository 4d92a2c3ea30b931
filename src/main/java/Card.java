//-----------------------------------------------------------------------------+
public final class Card
//-----------------------------------------------------------------------------+
{

   private String suit;
   private String rank;
   private int value;
   private String imageFile;

   /**
    * Counts every Card constructed, across all instances; Deck makes 32 or 52 of them per game.
    */
   private static int created=0;

   //---------(Konstruktor, erzeugt neue Karte, erhoeht Zaehler)----------------+
   public Card(String suit, String rank, int value, String imageFile)
   {
      this.suit=suit;
      this.rank=rank;
      this.value=value;
      this.imageFile=imageFile;
      created++;
   }

   //----------------------------(Bezeichnung als String zurueck geben)---------+
   public final String label()
   {
      // Suit first, then rank, e.g. "Herz Dame"; shown in the played-card fields and in the queue
      // dump.
      return this.suit+" "+this.rank;
   }

   public final boolean isRed()
   {
      // Only the suits Herz and Karo count as red; Hand.dealFrom uses this to split the deck
      // between the two players.
      if ((this.suit.equals("Herz")) || (this.suit.equals("Karo")))
         return true;
      else
         return false;
   }

   public final int getValue()
   {
      return this.value;
   }

   public final String getImageFile()
   {
      return this.imageFile;
   }

}
