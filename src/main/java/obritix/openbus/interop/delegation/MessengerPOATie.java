/*
 * Messenger skeleton that forwards post and receivePosts to a held MessengerOperations object, so
 * the implementation need not extend MessengerPOA; a POA passed to the constructor overrides the
 * default.
 */
package obritix.openbus.interop.delegation;

public class MessengerPOATie extends MessengerPOA {

  private MessengerOperations _delegate;

  private org.omg.PortableServer.POA _poa;

  public MessengerPOATie(MessengerOperations delegate) {
    this._delegate = delegate;
  }

  public MessengerPOATie(MessengerOperations delegate,
    org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }

  public Messenger _this() {
    return MessengerHelper.narrow(_this_object());
  }

  public Messenger _this(org.omg.CORBA.ORB orb) {
    return MessengerHelper.narrow(_this_object(orb));
  }

  public MessengerOperations _delegate() {
    return this._delegate;
  }

  /**
   * Later requests go to the new delegate.
   */
  public void _delegate(MessengerOperations delegate) {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    return super._default_POA();
  }

  public void post(String to, String message) {
    this._delegate.post(to, message);
  }

  public PostDesc[] receivePosts() {
    // The array returned by the delegate is what MessengerPOA marshals back to the client.
    return this._delegate.receivePosts();
  }
} // class MessengerPOATie
