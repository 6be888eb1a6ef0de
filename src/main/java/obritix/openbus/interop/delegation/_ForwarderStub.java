/*
 * Client-side proxy for the Forwarder interface, using the same remote-or-local loop as the
 * Broadcaster stub: marshal, _invoke and return remotely, retry on RemarshalException, or call the
 * co-located servant between _servant_preinvoke and _servant_postinvoke. getForward is the only
 * operation here that returns data and the only one with a declared user exception, NoForward,
 * which is rebuilt from the ApplicationException reply. setForward and cancelForward each send one
 * string, and on the remote path any ApplicationException they receive becomes a RuntimeException.
 */
package obritix.openbus.interop.delegation;

import java.io.IOException;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _ForwarderStub extends ObjectImpl
  implements obritix.openbus.interop.delegation.Forwarder {
  private static final long serialVersionUID = 1L;

  /**
   * Repository ids returned by _ids() and consulted by ObjectImpl's _is_a when a reference is
   * checked against an interface id.
   */
  private String[] ids = {"IDL:obritix/openbus/interop/delegation/Forwarder:1.0"};
  @Override
  public String[] _ids()
  {
    return ids;
  }

  /**
   * Expected servant type for _servant_preinvoke; the servant is cast to ForwarderOperations right
   * after the loop.
   */
  public final static java.lang.Class _opsClass =
    obritix.openbus.interop.delegation.ForwarderOperations.class;

  @Override
  public java.lang.String getForward()
    throws obritix.openbus.interop.delegation.NoForward {
    ServantObject _so;
    while(true) {
      if (! _is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          // getForward has no arguments, so the request is sent as soon as it is created.
          _os = _request("getForward", true);

          _is = _invoke(_os);
          // The string result is read while _is is still open; the finally block releases the
          // reply only after this read has returned its value.
          return _is.read_string();
        }
        catch (RemarshalException _rx) {
          continue;
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            // The id must equal the NoForward repository id exactly; NoForwardHelper.read then
            // reads the id string again from the stream and throws MARSHAL if it differs.
            if (_id.equals("IDL:obritix/openbus/interop/delegation/NoForward:1.0")) {
              throw obritix.openbus.interop.delegation.NoForwardHelper.read(_ax.getInputStream());
            }
            else {
              // Any other user exception id is not declared by getForward and is reported as a
              // RuntimeException.
              throw new RuntimeException("Unexpected exception " + _id);
            }
          }
          finally {
            // Closes the exception stream before either throw leaves the method; if close throws
            // an IOException, the resulting RuntimeException replaces the pending exception.
            try {
              _ax.getInputStream().close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
          _releaseReply(_is);
        }
      }
      // A null result sends control back to the top of the loop, where _is_local() decides again
      // between remote and local dispatch.
      _so = _servant_preinvoke("getForward", _opsClass);
      if (_so != null) {
        break;
      }
    }
    ForwarderOperations _localServant = (ForwarderOperations)_so.servant;

    try {
      // _result is assigned only inside the inner try, so by the time it is returned
      // normalCompletion has run, and the outer finally still calls _servant_postinvoke
      // afterwards.
      java.lang.String _result;
      try {
        _result = _localServant.getForward();
        if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).normalCompletion();
        }
      }
      catch (obritix.openbus.interop.delegation.NoForward ex) {
        if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(ex);
        }
        throw ex;
      }
      catch (RuntimeException re) {
        if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(re);
        }
        throw re;
      }
      catch (Error err) {
        if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(err);
        }
        throw err;
      }
      return _result;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  @Override
  public void cancelForward(java.lang.String to) {
    ServantObject _so;
    while(true) {
      if (! _is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          // The target string is the single argument, marshalled after the request header;
          // cancelForward returns nothing.
          _os = _request("cancelForward", true);
          _os.write_string(to);

          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx) {
          continue;
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException ex) {
            throw new RuntimeException("Unexpected exception " + ex.toString());
          }
          // cancelForward declares no user exception, so after closing the error stream any
          // reported id becomes a RuntimeException.
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
          _releaseReply(_is);
        }
      }
      _so = _servant_preinvoke("cancelForward", _opsClass);
      if (_so != null) {
        break;
      }
    }
    ForwarderOperations _localServant = (ForwarderOperations)_so.servant;

    try {
      _localServant.cancelForward(to);
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).normalCompletion();
      }
    }
    catch (RuntimeException re) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(re);
      }
      throw re;
    }
    catch (Error err) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(err);
      }
      throw err;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  @Override
  public void setForward(java.lang.String to) {
    ServantObject _so;
    while(true) {
      if (! _is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          // Same one-string request as cancelForward, differing only in the operation name the ORB
          // sends.
          _os = _request("setForward", true);
          _os.write_string(to);

          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx) {
          continue;
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException ex) {
            throw new RuntimeException("Unexpected exception " + ex.toString());
          }
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
          _releaseReply(_is);
        }
      }
      _so = _servant_preinvoke("setForward", _opsClass);
      if (_so != null) {
        break;
      }
    }
    // The servant cast depends on _opsClass having been accepted by _servant_preinvoke for this
    // object.
    ForwarderOperations _localServant = (ForwarderOperations)_so.servant;

    try {
      _localServant.setForward(to);
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).normalCompletion();
      }
    }
    catch (RuntimeException re) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(re);
      }
      throw re;
    }
    catch (Error err) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(err);
      }
      throw err;
    }
    finally {
      // Runs after the local call whatever its outcome, matching the preinvoke that produced _so.
      _servant_postinvoke(_so);
    }
  }

}
