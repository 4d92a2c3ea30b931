//-----------------------------------------------------------------------------+
public final class ControlState
//-----------------------------------------------------------------------------+
{
   /**
    * Written by the button handlers in MainFrame and polled by GameThread.waitForStep every 200
    * ms.
    */
   boolean autoMode=false;
   boolean stepRequested=false;
}
