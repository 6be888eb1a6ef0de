/*
 * Server-side skeleton for Forwarder: _invoke maps the requested operation name to an index,
 * unmarshals the single string argument where there is one, calls the subclass's implementation
 * and marshals the reply. getForward is the only operation with a result and the only one that can
 * answer with the NoForward user exception.
 */
package obritix.openbus.interop.delegation;

public abstract class ForwarderPOA extends
  org.omg.PortableServer.Servant implements
  org.omg.CORBA.portable.InvokeHandler, ForwarderOperations {

  /**
   * These indices must match the switch cases in _invoke; a name missing from the map is rejected
   * with BAD_OPERATION before the switch runs.
   */
  private static final
    java.util.HashMap<String, Integer> m_opsHash =
    new java.util.HashMap<String, Integer>();

  static {
    m_opsHash.put("getForward", 0);
    m_opsHash.put("cancelForward", 1);
    m_opsHash.put("setForward", 2);
  }

  private String[] ids =
    {"IDL:obritix/openbus/interop/delegation/Forwarder:1.0"};

  public Forwarder _this() {
    return ForwarderHelper.narrow(_this_object());
  }

  public Forwarder _this(org.omg.CORBA.ORB orb) {
    return ForwarderHelper.narrow(_this_object(orb));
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
        // getForward
      {
        try {
          _out = handler.createReply();
          String result = this.getForward();
          _out.write_string(result);
        }
        catch (obritix.openbus.interop.delegation.NoForward ex) {
          _out = handler.createExceptionReply();
          obritix.openbus.interop.delegation.NoForwardHelper.write(_out, ex);
        }
        break;
      }
      case 1:
        // cancelForward
      {
        String to = _input.read_string();
        _out = handler.createReply();
        this.cancelForward(to);
        break;
      }
      case 2:
        // setForward
      {
        String to = _input.read_string();
        _out = handler.createReply();
        this.setForward(to);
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
} // class ForwarderPOA
