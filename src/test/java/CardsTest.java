/*
 * Checks the card model without any window. A shuffled deck of 32 or 52 cards must hold every suit
 * and rank pair exactly once. Dealing a shuffled 32-card deck must give "rot" the 16 Herz and Karo
 * cards and "schwarz" the 16 Kreuz and Pik cards. The queue must return items in insertion order,
 * also after it has been emptied and filled again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

//-----------------------------------------------------------------------------+
public class CardsTest
//-----------------------------------------------------------------------------+
{
   private static final List<String> SUITS=Arrays.asList("Kreuz","Pik","Herz","Karo");
   /**
    * Ranks run from highest to lowest, so size/4 ranks per suit gives 32/4=8 (As down to 7) or
    * 52/4=13 (As down to 2).
    */
   private static final List<String> RANKS=Arrays.asList("As","K\u00f6nig","Dame","Bube","10","9","8","7","6","5","4","3","2");

   //-------------(Deck: jede Karte genau einmal, 32 = As bis 7)---------------+
   @Test
   public void deckHoldsEachCardOnce()
   {
      for (int size : new int[] {32, 52})
      {
         Deck deck=new Deck(size);
         deck.shuffle();
         Set<String> expected=new HashSet<>(), labels=new HashSet<>();
         for (String suit : SUITS)
            for (String rank : RANKS.subList(0, size/4))
               expected.add(suit+" "+rank);
         for (Card card : deck.cards)
            labels.add(card.label());
         // The set equality alone would hide a duplicate card, so the length check makes each card
         // appear exactly once.
         assertEquals(size, deck.cards.length);
         assertEquals(expected, labels);
      }
   }

   //-------------(Verteilen: "rot" bekommt Herz und Karo, "schwarz" den Rest)--+
   @Test
   public void dealGivesRedAndBlackCards()
   {
      Deck deck=new Deck(32);
      deck.shuffle();
      Hand rot=new Hand(), schwarz=new Hand();
      rot.dealFrom(deck, "rot");
      // Both hands deal from the same deck, each taking only the cards of its own colour.
      schwarz.dealFrom(deck, "schwarz");
      assertEquals(16, rot.size());
      assertEquals(16, schwarz.size());
      while (!rot.isEmpty())
         assertTrue(rot.takeCard().label().matches("(Herz|Karo) .*"));
      while (!schwarz.isEmpty())
         assertTrue(schwarz.takeCard().label().matches("(Kreuz|Pik) .*"));
   }

   //-------------(Schlange: zuerst hinein, zuerst heraus, auch nach Leeren)----+
   @Test
   public void queueIsFirstInFirstOut()
   {
      Queue queue=new Queue();
      // A second round checks that an emptied queue works again; round*10+i keeps the rounds
      // apart, so round 1 enqueues 10, 11 and 12.
      for (int round=0;  round<2;  round++)
      {
         for (int i=0;  i<3;  i++)
            queue.enqueue(round*10+i);
         List<Object> out=new ArrayList<>();
         while (!queue.isEmpty())
            out.add(queue.dequeue());
         assertEquals(Arrays.asList(round*10, round*10+1, round*10+2), out);
         // The size field must return to 0, not just isEmpty report true.
         assertEquals(0, queue.size);
      }
   }
}
