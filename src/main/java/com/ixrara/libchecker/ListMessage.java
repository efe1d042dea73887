/*
 * Protocol-buffer-style message with one repeated field of ListEntry values (field 1), plus
 * unrecognised fields kept as raw bytes. Parsing goes through the static parser into the stream
 * constructor. Builder merges messages by appending entries and concatenating unknown bytes, then
 * builds a message with an unmodifiable list. Size and initialization checks are memoized, and
 * writeTo emits the entries followed by the unknown bytes.
 */
package com.ixrara.libchecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends LiteMessage implements LiteMessageView {
    public static MessageParser<ListMessage> parser = new BaseMessageParser() {
        @Override
        public ListMessage parsePartialFrom(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
            return new ListMessage(input, extensions, null);
        }
    };
    /**
     * Shared empty message; mergeFromMessage recognises it by identity and adds nothing.
     */
    public static final ListMessage defaultInstance;
    public List<ListEntry> items;
    /**
     * -1 means not yet checked, 0 means not initialized and 1 means initialized;
     * memoizedSerializedSize likewise stays -1 until first computed.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public final ByteSequence unknownFields;

    public static final class Builder extends LiteMessage.Builder implements LiteMessageView {
        /**
         * Bit 0 set means items is this builder's own ArrayList and may be added to. Clear means
         * the list may be shared with a message or be the empty list.
         */
        public int bitField0;
        public List<ListEntry> items = Collections.emptyList();

        public Builder mergeFromMessage(ListMessage listMessage) {
            if (listMessage == ListMessage.defaultInstance) {
                return this;
            }
            if (!listMessage.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    // An empty builder adopts the other message's list without copying and clears
                    // bit 0, so a later merge copies before adding.
                    this.items = listMessage.items;
                    this.bitField0 &= -2;
                } else {
                    // Copy-on-write: a shared list is copied once, then appended to. Example: a
                    // builder holding 2 adopted entries merges 3 more by copying the 2 and
                    // appending, giving 5.
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(listMessage.items);
                }
            }
            // Unknown bytes of both are kept, this builder's first.
            this.unknownFields = this.unknownFields.concat(listMessage.unknownFields);
            return this;
        }

        public Builder parseAndMergeFrom(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
            ListMessage listMessage;
            ListMessage partialMessage = null;
            try {
                try {
                    listMessage = (ListMessage) ListMessage.parser.parsePartialFrom(input, extensions);
                } catch (InvalidMessageException e) {
                    // The exception carries the message read so far, captured here before
                    // rethrowing.
                    partialMessage = (ListMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (partialMessage != null) {
                    mergeFromMessage(partialMessage);
                }
                throw th;
            }
            if (listMessage != null) {
                mergeFromMessage(listMessage);
            }
            return this;
        }

        @Override
        public LiteMessage.Builder cloneBuilder() {
            Builder builder = new Builder();
            // buildPartial freezes the list, so the clone and this builder share it until either
            // adds more.
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        @Override
        public LiteMessage.Builder mergeFromLite(LiteMessage message) {
            return mergeFromMessage((ListMessage) message);
        }

        @Override
        public LiteMessageContract build() {
            ListMessage buildPartial = buildPartial();
            // build throws MissingFieldsException when any entry is uninitialized; buildPartial
            // skips that check.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw new MissingFieldsException();
        }

        public ListMessage buildPartial() {
            ListMessage listMessage = new ListMessage(this, null);
            // A private list is wrapped unmodifiable and bit 0 cleared, so the built message and
            // the builder share it and the next merge into this builder copies it first.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            listMessage.items = this.items;
            return listMessage;
        }

        @Override
        public Object clone() {
            return new Builder().mergeFromMessage(buildPartial());
        }

        @Override
        public BaseLiteMessage.Builder mergeFromInput(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
            return parseAndMergeFrom(input, extensions);
        }

        @Override
        public LiteMessageContract.Builder mergeFrom(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
            return parseAndMergeFrom(input, extensions);
        }
    }

    public ListMessage(LiteMessage.Builder builder, AccessMarker marker) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ListMessage(CodedInput input, ExtensionLookup extensions, AccessMarker marker) throws InvalidMessageException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        ByteSequence.Output unknownBytes = ByteSequence.newOutput();
        // skipField copies each unrecognised field into this in-memory buffer.
        CodedOutput unknownOutput = CodedOutput.newInstance(unknownBytes, 1);
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Field 1, length-delimited: one list entry.
                        if ((mutableBits & 1) != 1) {
                            // The list is created lazily on the first entry, so a message with no
                            // entries keeps the shared empty list.
                            this.items = new ArrayList<>();
                            mutableBits |= 1;
                        }
                        this.items.add(input.readMessage(ListEntry.parser, extensions));
                    } else if (!input.skipField(tag, unknownOutput)) {
                        // A false return from skipField ends the loop just as tag 0 does.
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // The partly filled message rides on the exception so a builder can merge what
                    // was read; other IOExceptions are wrapped the same way.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidMessageException exception = new InvalidMessageException(e2.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                // Even on failure the list is frozen and the unknown bytes captured, so the
                // partial message attached to the exception is usable.
                if ((mutableBits & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    // A flush failure is ignored; the finally block still records whatever bytes
                    // reached the buffer.
                    unknownOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownBytes.toByteSequence();
                }
                throw th;
            }
        }
        if ((mutableBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            unknownOutput.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownBytes.toByteSequence();
        }
    }

    @Override
    public int getSerializedSize() {
        // Example: entries encoding to 5 and 7 bytes each, tag and length included, plus 3 unknown
        // bytes, give 15, stored for later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.items.size(); index++) {
            total += CodedOutput.computeMessageSize(1, this.items.get(index));
        }
        int result = this.unknownFields.size() + total;
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public LiteMessageContract.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public LiteMessageContract.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        // Unknown fields are written after all entries, even ones that appeared between entries in
        // the input.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Memoized, so entries are checked on the first call alone.
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public ListMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    static {
        ListMessage listMessage = new ListMessage();
        defaultInstance = listMessage;
        listMessage.items = Collections.emptyList();
    }
}
