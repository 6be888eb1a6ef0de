/*
 * Static CORBA support for Broadcaster references: it builds the interface TypeCode once, puts
 * references into and takes them out of Any values, marshals them on portable streams and narrows
 * generic object references. Reading from a stream and extracting from an Any both go through
 * narrow, so both reject references of the wrong type.
 */
package obritix.openbus.interop.delegation;

public abstract class BroadcasterHelper {
  /**
   * Cached TypeCode, volatile so that the double-checked locking in type() hands other threads a
   * fully built value.
   */
  private static volatile org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      synchronized (BroadcasterHelper.class) {
        if (_type == null) {
          _type =
            org.omg.CORBA.ORB.init().create_interface_tc(id(), "Broadcaster");
        }
      }
    }
    return _type;
  }

  public static void insert(org
    .omg.CORBA.Any a, Broadcaster that) {
    a.insert_Object(that);
  }

  public static Broadcaster extract(org
    .omg.CORBA.Any a) {
    return narrow(a.extract_Object());
  }

  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/Broadcaster:1.0";
  }

  public static Broadcaster read(
    org.omg.CORBA.portable.InputStream istream) {
    // The stub class tells the ORB which proxy class to create, and narrow then returns that proxy
    // unchanged because it already is a Broadcaster.
    return narrow(istream.read_Object(_BroadcasterStub.class));
  }

  public static void write(
    org.omg.CORBA.portable.OutputStream ostream,
    Broadcaster value) {
    ostream.write_Object(value);
  }

  /**
   * Narrows to {@link Broadcaster} checking object type.
   */
  public static Broadcaster narrow(
    org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Broadcaster) {
      return (Broadcaster) obj;
    }
    else if (obj._is_a(id())) {
      _BroadcasterStub stub = new _BroadcasterStub();
      stub._set_delegate(((org
        .omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  /**
   * Narrows to {@link Broadcaster} without checking the object type.
   */
  public static Broadcaster unchecked_narrow(
    org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Broadcaster) {
      return (Broadcaster) obj;
    }
    else {
      // There is no _is_a check here, so a reference to some other interface is wrapped without
      // error.
      _BroadcasterStub stub = new _BroadcasterStub();
      stub._set_delegate(((org
        .omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }
}
