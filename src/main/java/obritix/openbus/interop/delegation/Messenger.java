/*
 * CORBA object reference type combining the Messenger operations with object identity.
 */
package obritix.openbus.interop.delegation;

public interface Messenger extends MessengerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {}
