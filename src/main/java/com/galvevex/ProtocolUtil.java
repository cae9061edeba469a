/*
 * Lets record readers discard unknown or mistyped fields by passing the wrapped protocol to
 * thrift's TProtocolUtil and turning any TException into a ProtocolException, as Protocol does.
 */
package com.galvevex;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Helpers shared by the records' read methods.
 */
public class ProtocolUtil {

    /**
     * Reads past one value of the given wire type, nested lists and structs included.
     */
    public static void skip(Protocol protocol, byte type) throws ProtocolException {
        try {
            TProtocolUtil.skip(protocol.protocol, type);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}
