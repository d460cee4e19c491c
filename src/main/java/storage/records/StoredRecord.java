/*
 * Maps typed records onto addresses in a RecordStore. The constructor allocates space and
 * registers the record's type id at its address through the shared resolver. The static loaders
 * read that id back to rebuild the matching object.
 */
package storage.records;

import fields.RecordResolver;

import org.greenrobot.eclipse.jdt.internal.core.nd.db.IndexException;
import org.greenrobot.eclipse.jdt.internal.core.nd.field.StructDef;

public abstract class StoredRecord extends TextRange implements Addressable {
	public static final StructDef<StoredRecord> STRUCT_DEF = StructDef.丨lL(StoredRecord.class, TextRange.STRUCT_DEF);
	public static final RecordResolver resolver;
	
	static {
		resolver = STRUCT_DEF.IL丨丨l();
		STRUCT_DEF.丨丨丨1丨();
	}
	
	public StoredRecord(RecordStore nd) {
		super(nd, 0L);
		memory.Allocator malloc = nd.getAllocator();
		short nodeType = nd.getTypeId(this.getClass());
		// The block size comes from the record type registered for this class, and the allocation
		// tag is the type id plus 256, so type id 5 is tagged 261.
		this.address = malloc.allocate(nd.getRecordType(nodeType).getRecordSize(), (short)(nodeType + 256));
		// Records the type id at the new address so that load and loadRecord can later pick the
		// class to instantiate.
		resolver.put(nd, this.address, nodeType);
	}
	
	public static <T extends Storable> T load(RecordStore nd, long address, StructDef<T> def) {
		// Address 0 stands for no record and yields null without any lookup.
		if(address == 0L)
			return null;
		else {
			StoredRecord newInst;
			try {
				short typeId = StoredRecord.resolver.get(nd, address);
				newInst = nd.instantiate(address, typeId);
			} catch (IndexException n) {
				// Adds address details to the index failure, then rethrows the same exception.
				nd.problemReport().withAddress(StoredRecord.resolver, address).attachTo(n);
				throw n;
			}
			Class<?> expectedClass = def.L11丨丨丨1();
			
			if(!expectedClass.isAssignableFrom(newInst.getClass()))
				throw nd.problemReport().withAddress(StoredRecord.resolver, address).createException(
						"Found wrong data type at address " + address + ". Expected a subclass of " + expectedClass
						+ " but found " + newInst.getClass());
			return (T) newInst;
		}
	}
	
	public static StoredRecord loadRecord(RecordStore nd, long address) {
		if(address == 0L)
			return null;
		else {
			try {
				short typeId = StoredRecord.resolver.get(nd, address);
				return nd.instantiate(address, typeId);
			} catch (IndexException n) {
				nd.problemReport().withAddress(StoredRecord.resolver, address).attachTo(n);
				throw n;
			}
		}
	}
	
	@Override
	public final long getAddress() {
		return this.address;
	}
	
	public final void delete() {
		this.getStore().delete(this.address);
	}
	
	@Override
	public final boolean equals(Object o) {
		if(o == this)
			return true;
		else if(o instanceof StoredRecord) {
			StoredRecord obj = (StoredRecord)o;
			// Equality needs the same store instance and address, so separate objects loaded from
			// one address compare equal.
			return this.getStore() == obj.getStore() && this.address == obj.address;
		} else
			return super.equals(o);
	}
	
	@Override
	public final int hashCode() {
		// Matches equals by using only the address; shifting off the low three bits maps address
		// 64 to hash 8.
		return (int)(this.address >> 3);
	}
	
	@Override
	public void onLoaded() {}
}
