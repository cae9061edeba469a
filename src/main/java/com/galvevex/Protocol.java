/*
 * Adapts the app's descriptor types to a thrift TProtocol: each method turns a StructDesc,
 * FieldDesc or ListHeader into the matching thrift object, forwards the call, and rethrows any
 * TException as ProtocolException. Calls must nest the way records use them: struct begin, then
 * each field begin, value and end, then a field stop before the struct end. Reads mirror writes in
 * the same order. ProtocolUtil.skip reaches the wrapped protocol through the package-private
 * field.
 */
package com.galvevex;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * Writes and reads record fields through a thrift protocol, such as TBinaryProtocol over a
 * transport. Every thrift failure comes out as a ProtocolException.
 */
public class Protocol {

    /**
     * Package-private so ProtocolUtil.skip can hand it to TProtocolUtil; reads through either one
     * advance the same stream.
     */
    final TProtocol protocol;

    public Protocol(TProtocol protocol) {
        this.protocol = protocol;
    }

    public void writeStructBegin(StructDesc struct) throws ProtocolException {
        try {
            // Only the descriptor's name is carried over, since TStruct holds nothing else.
            protocol.writeStructBegin(new TStruct(struct.name));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeStructEnd() throws ProtocolException {
        try {
            protocol.writeStructEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldBegin(FieldDesc field) throws ProtocolException {
        try {
            // The TField carries the name, type and id; encodings such as TBinaryProtocol write
            // only the type and id.
            protocol.writeFieldBegin(new TField(field.getName(), field.type, field.id));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldEnd() throws ProtocolException {
        try {
            protocol.writeFieldEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldStop() throws ProtocolException {
        try {
            // Writes the marker of type 0; readFieldBegin later returns that type, which ends the
            // field loop in the records' read methods.
            protocol.writeFieldStop();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeListBegin(ListHeader list) throws ProtocolException {
        try {
            // size must equal the number of elements written after this call, because readers loop
            // exactly that many times.
            protocol.writeListBegin(new TList(list.elemType, list.size));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeListEnd() throws ProtocolException {
        try {
            protocol.writeListEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Booleans and numbers pass straight through, and their encoding is left to the wrapped
     * protocol.
     */
    public void writeBool(boolean value) throws ProtocolException {
        try {
            protocol.writeBool(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI32(int value) throws ProtocolException {
        try {
            protocol.writeI32(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI64(long value) throws ProtocolException {
        try {
            protocol.writeI64(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeDouble(double value) throws ProtocolException {
        try {
            protocol.writeDouble(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * How null is handled is left to the wrapped protocol; NamedAddress writes only non-null
     * strings.
     */
    public void writeString(String value) throws ProtocolException {
        try {
            protocol.writeString(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readStructBegin() throws ProtocolException {
        try {
            protocol.readStructBegin();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readStructEnd() throws ProtocolException {
        try {
            protocol.readStructEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Returns the next field's type and id; type 0 marks the field stop.
     */
    public FieldDesc readFieldBegin() throws ProtocolException {
        try {
            TField field = protocol.readFieldBegin();
            // The cipher is null. The name is whatever the protocol read, which binary encodings
            // leave empty, so records choose fields by id and type only.
            return new FieldDesc(field.name, field.type, field.id, null);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readFieldEnd() throws ProtocolException {
        try {
            protocol.readFieldEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public ListHeader readListBegin() throws ProtocolException {
        try {
            TList list = protocol.readListBegin();
            // size is taken as read; callers use it as the bound of their element loop.
            return new ListHeader(list.elemType, list.size);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readListEnd() throws ProtocolException {
        try {
            protocol.readListEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public boolean readBool() throws ProtocolException {
        try {
            return protocol.readBool();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public int readI32() throws ProtocolException {
        try {
            return protocol.readI32();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public long readI64() throws ProtocolException {
        try {
            return protocol.readI64();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public double readDouble() throws ProtocolException {
        try {
            return protocol.readDouble();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public String readString() throws ProtocolException {
        try {
            return protocol.readString();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}
