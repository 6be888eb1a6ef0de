/*
 * CORBA object reference type combining the Broadcaster operations with object identity.
 */
package obritix.openbus.interop.delegation;

public interface Broadcaster extends BroadcasterOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {}
