/*
 * Skeleton that needs no subclass: each Broadcaster operation is forwarded to a held
 * BroadcasterOperations object, and a POA given at construction overrides the servant's default
 * POA.
 */
package obritix.openbus.interop.delegation;

public class BroadcasterPOATie extends BroadcasterPOA {

  private BroadcasterOperations _delegate;

  private org.omg.PortableServer.POA _poa;

  public BroadcasterPOATie(BroadcasterOperations delegate) {
    this._delegate = delegate;
  }

  public BroadcasterPOATie(BroadcasterOperations delegate,
    org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }

  public Broadcaster _this() {
    return BroadcasterHelper.narrow(_this_object());
  }

  public Broadcaster _this(org.omg.CORBA.ORB orb) {
    return BroadcasterHelper.narrow(_this_object(orb));
  }

  public BroadcasterOperations _delegate() {
    return this._delegate;
  }

  /**
   * Swaps the target at run time, so later requests go to the new object; a null target makes
   * every operation throw NullPointerException.
   */
  public void _delegate(BroadcasterOperations delegate) {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    return super._default_POA();
  }

  public void subscribe() {
    this._delegate.subscribe();
  }

  public void post(String message) {
    this._delegate.post(message);
  }

  public void unsubscribe() {
    this._delegate.unsubscribe();
  }
} // class BroadcasterPOATie
