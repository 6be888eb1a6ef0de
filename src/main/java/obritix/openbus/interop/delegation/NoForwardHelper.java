package obritix.openbus.interop.delegation;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * NoForward Helper.
 */
public abstract class NoForwardHelper {
  /**
   * Cached by type(). It is volatile so the double-checked lock hands other threads a fully built
   * TypeCode.
   */
  private static volatile TypeCode _type;

  /**
   * Get the <code>TypeCode</code> for the type <code>NoForward</code>.
   * 
   * @return the <code>TypeCode</code>.
   */
  public static TypeCode type() {
    if (_type == null) {
      synchronized (NoForwardHelper.class) {
        if (_type == null) {
          // This is an exception TypeCode with no members, because NoForward carries nothing
          // beyond its repository id.
          _type =
            ORB.init().create_exception_tc(id(), "NoForward",
              new StructMember[] {});
        }
      }
    }
    return _type;
  }

  /**
   * Insert an instance of <code>NoForward</code> into an <code>Any</code>.
   * 
   * @param any the <code>Any</code> to be filled.
   * @param s the data to be put on the <code>Any</code>.
   */
  public static void insert(Any any, NoForward s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Extract an instance of <code>NoForward</code> from an <code>Any</code>.
   * 
   * @param any the data to be extracted.
   * 
   * @return an instance of <code>NoForward</code>.
   */
  public static NoForward extract(Any any) {
    final InputStream in = any.create_input_stream();
    try {
      return read(in);
    }
    finally {
      try {
        in.close();
      }
      catch (IOException e) {
        // The checked IOException from close() becomes unchecked so extract keeps a plain
        // signature.
        throw new RuntimeException("Unexpected exception " + e.toString());
      }
    }
  }

  /**
   * Get the identifier of the type <code>NoForward</code>.
   * 
   * @return the identifier.
   */
  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/NoForward:1.0";
  }

  /**
   * Read an instance of <code>NoForward</code> from an
   * <code>InputStream</code>.
   * 
   * @param in the <code>InputStream</code> containing the application data.
   * 
   * @return an instance of <code>NoForward</code>.
   * 
   * @throws MARSHAL if the identifier read does not match this type.
   */
  public static NoForward read(InputStream in) {
    // The encoding is just the repository id. This method consumes it, so the stream must sit at
    // the id and not past it.
    final String id = in.read_string();
    if (!id.equals(id())) {
      throw new MARSHAL("wrong id: " + id);
    }
    return new NoForward(id);
  }

  /**
   * Write the value part of <code>NoForward</code> to a CDR stream.
   * 
   * @param out the <code>OutputStream</code> to be written with the data.
   * 
   * @param s the data to be written to the <code>OutputStream</code>.
   */
  public static void write(OutputStream out, NoForward s) {
    // Only the id is written and s is never read, so the value of s does not affect the output.
    out.write_string(id());
  }

}
