/*
 * Server-side skeleton for Broadcaster: the ORB calls _invoke with an operation name, the name is
 * mapped to an index, any arguments are unmarshalled, and the matching abstract method runs on the
 * subclass. Subclasses supply subscribe, post and unsubscribe, and _this turns the servant into a
 * typed reference through the helper's narrow.
 */
package obritix.openbus.interop.delegation;

public abstract class BroadcasterPOA extends
  org.omg.PortableServer.Servant implements
  org.omg.CORBA.portable.InvokeHandler, BroadcasterOperations {

  /**
   * Maps each IDL operation name to a switch index; the lookup is case sensitive, so an unknown
   * name such as "Post" gets BAD_OPERATION.
   */
  private static final
    java.util.HashMap<String, Integer> m_opsHash =
    new java.util.HashMap<String, Integer>();

  static {
    m_opsHash.put("subscribe", 0);
    m_opsHash.put("post", 1);
    m_opsHash.put("unsubscribe", 2);
  }

  private String[] ids =
    {"IDL:obritix/openbus/interop/delegation/Broadcaster:1.0"};

  public Broadcaster _this() {
    return BroadcasterHelper.narrow(_this_object());
  }

  public Broadcaster _this(org.omg.CORBA.ORB orb) {
    return BroadcasterHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method,
    org.omg
      .CORBA.portable.InputStream _input,
    org.omg
      .CORBA.portable.ResponseHandler handler) throws
      org.omg.CORBA.SystemException {
    org.omg.CORBA.portable.OutputStream _out = null;
    Integer opsIndex = m_opsHash.get(method);
    if (null == opsIndex) {
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    }
    switch (opsIndex) {
      case 0:
        // subscribe
      {
        _out = handler.createReply();
        this.subscribe();
        break;
      }
      case 1:
        // post
      {
        // post has one string argument, while subscribe and unsubscribe read nothing; none of the
        // three writes a result into the reply.
        String message = _input.read_string();
        _out = handler.createReply();
        this.post(message);
        break;
      }
      case 2:
        // unsubscribe
      {
        _out = handler.createReply();
        this.unsubscribe();
        break;
      }
    }
    return _out;
  }

  @Override
  public String[] _all_interfaces(org
    .omg.PortableServer.POA poa, byte[] objectId) {
    return ids;
  }
} // class BroadcasterPOA
