/*
 * Static CORBA support for Messenger references: it builds the interface TypeCode on first use,
 * moves references in and out of Any values, marshals them on portable streams and narrows generic
 * references. Stream reads and Any extraction both go through narrow.
 */
package obritix.openbus.interop.delegation;

public abstract class MessengerHelper {
  /**
   * Volatile so that the double-checked locking in type() hands other threads a fully built
   * TypeCode, created at most once.
   */
  private static volatile org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      synchronized (MessengerHelper.class) {
        if (_type == null) {
          _type =
            org.omg.CORBA.ORB.init().create_interface_tc(id(), "Messenger");
        }
      }
    }
    return _type;
  }

  public static void insert(org
    .omg.CORBA.Any a, Messenger that) {
    a.insert_Object(that);
  }

  public static Messenger extract(org
    .omg.CORBA.Any a) {
    return narrow(a.extract_Object());
  }

  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/Messenger:1.0";
  }

  public static Messenger read(
    org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object(_MessengerStub.class));
  }

  public static void write(
    org.omg.CORBA.portable.OutputStream ostream,
    Messenger value) {
    ostream.write_Object(value);
  }

  /**
   * Narrows to {@link Messenger} checking object type.
   */
  public static Messenger narrow(
    org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Messenger) {
      return (Messenger) obj;
    }
    else if (obj._is_a(id())) {
      _MessengerStub stub = new _MessengerStub();
      stub._set_delegate(((org
        .omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    // Reached only when obj is non-null, is not already a Messenger, and _is_a reports a different
    // type.
    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  /**
   * Narrows to {@link Messenger} without checking the object type.
   */
  public static Messenger unchecked_narrow(
    org.omg.CORBA.Object obj) {
    // Same null and instanceof shortcuts as narrow, but any other reference is wrapped in a stub
    // without asking its type.
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Messenger) {
      return (Messenger) obj;
    }
    else {
      _MessengerStub stub = new _MessengerStub();
      stub._set_delegate(((org
        .omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }
}
