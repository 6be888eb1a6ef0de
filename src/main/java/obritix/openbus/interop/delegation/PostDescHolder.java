package obritix.openbus.interop.delegation;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * PostDesc Holder.
 */
public final class PostDescHolder implements Streamable {

  /**
   * Null until set by the constructor or by _read. _write hands it to PostDescHelper.write, which
   * dereferences it.
   */
  public PostDesc value;

  /**
   * Construct a new <code>PostDescHolder</code>.
   */
  public PostDescHolder() {
  }

  /**
   * Construct a new <code>PostDescHolder</code> with the given initial value
   * of <code>PostDesc</code>.
   */
  public PostDescHolder(PostDesc initial) {
    value = initial;
  }

  /**
   * Get the <code>TypeCode</code> for the type <code>PostDesc</code>.
   * 
   * @return the <code>TypeCode</code>.
   */
  @Override
  public TypeCode _type() {
    return PostDescHelper.type();
  }

  /**
   * Read an instance of <code>PostDesc</code> from an
   * <code>InputStream</code> and assign it to this holder.
   * 
   * @param _in the <code>InputStream</code> containing the data.
   */
  @Override
  public void _read(InputStream _in) {
    // Replaces value with a newly read instance. Nothing is merged with the old value.
    value = PostDescHelper.read(_in);
  }

  /**
   * Write this holder's value part to a CDR stream.
   * 
   * @param _out the <code>OutputStream</code> to be written with the data.
   */
  @Override
  public void _write(OutputStream _out) {
    PostDescHelper.write(_out, value);
  }

}
