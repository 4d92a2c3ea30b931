//-----------------------------------------------------------------------------+
public final class Node
//-----------------------------------------------------------------------------+
{

   Object value;
   Node next;

   //-----------------------------(Konstruktor, erzeugt einzelnen Knoten)-----+
   public Node(Object value, Node next)
   {
      this.value=value;
      // next always starts null; Queue.enqueue links the following node when it appends another.
      this.next=null;
   }
}
