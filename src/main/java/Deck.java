//-----------------------------------------------------------------------------+
public final class Deck
//-----------------------------------------------------------------------------+
{
   /**
    * The five arrays are parallel by index: suit i and rank j give the name, value and image code
    * of one card.
    */
   private String suitNames[]={"Kreuz","Pik","Herz","Karo"};
   private char   suitCodes[]={'c','s','h','d'};
   private String rankNames[]={"As","K\u00f6nig","Dame","Bube","10","9","8","7","6","5","4","3","2"};
   private int    rankValues[]={21,14,13,12,10,9,8,7,6,5,4,3,2};
   private String rankCodes[]={"01","13","12","11","10","09","08","07","06","05","04","03","02"};

   int size;
   Card cards[];
   int cursor;

   //-------------(Konstruktor, erzeugt Deck von 32 oder 52 Karten)-------------+
   public Deck(int size)
   {
      // Any other size prints a message and returns before the card array is built.
      if ((size != 32) && (size != 52))
      {
         System.out.println("** Fehler: Unerlaubte Kartenzahl **" +size+ "** (statt 32 oder 52) in RS_Blatt**");
         return;
      }
      this.size=size;

      int n=0;
      this.cards=new Card[size];
      // Each suit takes the first size/4 ranks, so 32 gives As through 7 and 52 gives all 13; suit
      // 0 with rank 0 yields "Kreuz As", value 21, image "01c.gif".
      for (int i=0;  i<4;      i++)
      for (int j=0;  j<size/4; j++)
      {
         cards[n]=new Card(suitNames[i], rankNames[j], rankValues[j], rankCodes[j]+suitCodes[i]+".gif");
         n++;
      }
   }

   //--------------------------------------------------------------(Mischen)----+
   public final void shuffle()
   {
      int i,j;
      Card pTmp;

      //Mischvorgang: nTry-mal zwei zufaellige Karten vertauschen:
      final int nTry=100;

      // Makes 100 swaps of two random positions in [0, size); i may equal j, which leaves the deck
      // unchanged for that step.
      for (int nI=0;  nI<nTry;  nI++)
      {
         i = (int) (Math.random()*this.size);
         j = (int) (Math.random()*this.size);
      //Vertauschen:
         pTmp=this.cards[i];
         this.cards[i]=this.cards[j];
         this.cards[j]=pTmp;
      }


   }

}
