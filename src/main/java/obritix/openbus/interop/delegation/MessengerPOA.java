/*
 * Server-side skeleton for Messenger: _invoke looks up the operation name, reads its arguments
 * from the request, calls the subclass's post or receivePosts and writes any result into the
 * reply. Unknown names fail with BAD_OPERATION.
 */
package obritix.openbus.interop.delegation;

public abstract class MessengerPOA extends
  org.omg.PortableServer.Servant implements
  org.omg.CORBA.portable.InvokeHandler, MessengerOperations {

  private static final
    java.util.HashMap<String, Integer> m_opsHash =
    new java.util.HashMap<String, Integer>();

  static {
    m_opsHash.put("post", 0);
    m_opsHash.put("receivePosts", 1);
  }

  /**
   * The single repository id that _all_interfaces reports for every object id.
   */
  private String[] ids =
    {"IDL:obritix/openbus/interop/delegation/Messenger:1.0"};

  public Messenger _this() {
    return MessengerHelper.narrow(_this_object());
  }

  public Messenger _this(org.omg.CORBA.ORB orb) {
    return MessengerHelper.narrow(_this_object(orb));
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
        // post
      {
        // Arguments are read in IDL parameter order, to before message, matching the order the
        // caller marshalled them; swapping these two lines would swap the two strings.
        String to = _input.read_string();
        String message = _input.read_string();
        _out = handler.createReply();
        this.post(to, message);
        break;
      }
      case 1:
        // receivePosts
      {
        _out = handler.createReply();
        obritix.openbus.interop.delegation.PostDesc[] result =
          this.receivePosts();
        // The PostDesc array returned by the implementation is marshalled as a sequence through
        // PostDescSeqHelper.
        obritix.openbus.interop.delegation.PostDescSeqHelper.write(
          _out, result);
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
} // class MessengerPOA
