/*
 * CORBA object reference type combining the Forwarder operations with object identity.
 */
package obritix.openbus.interop.delegation;

public interface Forwarder extends ForwarderOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {}
