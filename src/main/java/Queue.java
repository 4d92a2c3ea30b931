//-----------------------------------------------------------------------------+
public final class Queue
//-----------------------------------------------------------------------------+
{
   /**
    * Removal happens at head and appending at last; size tracks the node count and is read
    * directly by Hand and describe.
    */
   private Node head, last;
   int size;

   //---------------(Konstruktor)--------------------------------------------+
   public Queue()
   {
   	this.head=null;
      this.last=null;
      this.size=0;

   }

   //---------------(Hilfsprozedur zum Einhaengen)---------------------------+
   public final void enqueue(Object value)
   {
   	Node n1;
      n1=new Node(value, null);

      // Empty means head is null; then the new node also becomes the head, otherwise it hangs
      // after the current last.
      if (this.isEmpty())
      	this.head=n1;
      else
      	this.last.next=n1;

      this.last=n1;
      this.size++;
	}
   //---------------(Hilfsprozedur)------------------------------------------+
   public final boolean isEmpty()
   {
      if (this.head==null)
      	return true;
      else
      	return false;
   }

   //---------------(Hilfsprozedur zum Aushaengen)---------------------------+
   public final Object dequeue()
   {
   	Object value;
      // Callers must check isEmpty first: on an empty queue head is null and this access throws
      // NullPointerException.
      value=this.head.value;

      // last is not cleared when the queue empties; the next enqueue sees head null and sets both
      // ends again.
      this.head=this.head.next;
      this.size--;

      return value;
   }

   //---------------(Hilfsprozedur fuer Diagnose: mehrzeiliger String,-------+
   // Zeile: "Nr) Bezeichnung")
   public final String describe()
   {
   	String s;
      Node pos;
      int i;

      s="Schlange:\n";
      pos=this.head;
      i=0;
      while (pos!=null)
      {
      	// Casts each entry to Card, so only card queues can be described; a line reads like "0)
      	// Herz As".
      	s=s+i+") "+ ((Card) pos.value).label()+"\n";
         pos=pos.next;
         i++;
      }
      s=s+"--(" + this.size +")----\n";
      return s;
   }

}
