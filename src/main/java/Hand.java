//-----------------------------------------------------------------------------+
public final class Hand
//-----------------------------------------------------------------------------+
{
   /**
    * Set by GameThread from the name field; used in trick messages, the winner text and
    * describeHand.
    */
   String playerName;

   private Queue cards;

   //---------(Konstruktor, erzeugt leere Karten-Schlange)---------------------+
   public Hand()
   {
      this.cards=new Queue();
   }

   //-------------(Grundprüfung: eingebundene Schlange leer?)-----------------+
   public final boolean isEmpty()
   {
   	return this.cards.isEmpty();
   }

   //-------------(Schlangen-Operationen)--------------------------------------+
   public final Card takeCard()
   {
   	// Removes the front card; callers check isEmpty first, since Queue.dequeue has no empty case.
   	return (Card) this.cards.dequeue();
   }

   public final void addCard(Card c1)
   {
      this.cards.enqueue(c1);
   }

   //-------------(nimmt alle Karten der Farbe "rot" bzw. "schwarz" vom Deck)--+
   public final void dealFrom(Deck deck, String color)
   {
      Card card;

      // Resets the shared cursor so each player's deal scans the full deck from the start.
      deck.cursor=0;
      while (deck.cursor<deck.size)
      {
         card=(deck.cursor<deck.size)? deck.cards[deck.cursor++] : null;

         // && binds before ||, so this reads (rot and red) or (schwarz and not red); any other
         // color string takes no cards.
         if ((color.equalsIgnoreCase("rot"))    &&   ( card.isRed()) ||
             (color.equalsIgnoreCase("schwarz")) &&   (!card.isRed())   )
            this.cards.enqueue(card);
      }
   }

   public final int size()
   {
   	return this.cards.size;
   }

   //uuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuu(für Diagnose u.a.)uuuuuuuuuuuuuuuuuuuuuu+
   public final String describeHand()
   {
   	return this.playerName+" "+this.cards.describe();
   }

}
