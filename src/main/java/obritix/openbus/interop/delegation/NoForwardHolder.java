package obritix.openbus.interop.delegation;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * NoForward Holder.
 */
public final class NoForwardHolder implements Streamable {

  /**
   * Null until set by the constructor or by _read. NoForwardHelper.write ignores it, so _write
   * works even while it is null.
   */
  public NoForward value;

  /**
   * Construct a new <code>NoForwardHolder</code>.
   */
  public NoForwardHolder() {
  }

  /**
   * Construct a new <code>NoForwardHolder</code> with the given initial value
   * of <code>NoForward</code>.
   */
  public NoForwardHolder(NoForward initial) {
    value = initial;
  }

  /**
   * Get the <code>TypeCode</code> for the type <code>NoForward</code>.
   * 
   * @return the <code>TypeCode</code>.
   */
  @Override
  public TypeCode _type() {
    return NoForwardHelper.type();
  }

  /**
   * Read an instance of <code>NoForward</code> from an
   * <code>InputStream</code> and assign it to this holder.
   * 
   * @param _in the <code>InputStream</code> containing the data.
   */
  @Override
  public void _read(InputStream _in) {
    // Replaces value with a new instance. Throws MARSHAL and leaves value unchanged when the
    // stream holds another id.
    value = NoForwardHelper.read(_in);
  }

  /**
   * Write this holder's value part to a CDR stream.
   * 
   * @param _out the <code>OutputStream</code> to be written with the data.
   */
  @Override
  public void _write(OutputStream _out) {
    NoForwardHelper.write(_out, value);
  }

}
