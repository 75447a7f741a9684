package app.lookup;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.asn1.x9.X9ECParameters;

public abstract class TypeResolver {
	
	// tries the first table by name, then by parsed name, then the second table the same way
	public static org.bouncycastle.jce.spec.ECNamedCurveParameterSpec resolve(String name) {
		
		X9ECParameters resolved = org.bouncycastle.crypto.ec.CustomNamedCurves.getByName(name);
		
		if (resolved == null) {
			// A name that ASN1ObjectIdentifier rejects counts as not found rather than failing the lookup.
			try {
				resolved = 
						org.bouncycastle.crypto.ec.CustomNamedCurves.getByOID(new ASN1ObjectIdentifier(name));
			} catch (IllegalArgumentException e) {
			}
		
			if (resolved == null) {
				resolved = org.bouncycastle.asn1.x9.ECNamedCurveTable.getByName(name);
				if (resolved == null) {
					try {
						resolved = 
								org.bouncycastle.asn1.x9.ECNamedCurveTable.getByOID(new ASN1ObjectIdentifier(name));
					} catch (IllegalArgumentException e) {
						
					}
				}
			}
		}
		
		if (resolved == null) {
			return null;
		}
		
		// The result keeps the caller's name, not the parsed form.
		return new org.bouncycastle.jce.spec.ECNamedCurveParameterSpec(name, 
				resolved.getCurve(), 
				resolved.getG(), 
				resolved.getN(), 
				resolved.getH(), 
				resolved.getSeed());
	}
	
}
