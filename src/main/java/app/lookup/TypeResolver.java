package app.lookup;

import b6.f_2;

import h6.d_2;

public abstract class TypeResolver {
	
	// tries the first table by name, then by parsed name, then the second table the same way
	public static k6.a_2 resolve(String name) {
		
		d_2 resolved = i6.a_2.h(name);
		
		if (resolved == null) {
			// A name that f_2 rejects counts as not found rather than failing the lookup.
			try {
				resolved = 
						i6.a_2.i(new f_2(name));
			} catch (IllegalArgumentException e) {
			}
		
			if (resolved == null) {
				resolved = h6.a_2.a(name);
				if (resolved == null) {
					try {
						resolved = 
								h6.a_2.b(new f_2(name));
					} catch (IllegalArgumentException e) {
						
					}
				}
			}
		}
		
		if (resolved == null) {
			return null;
		}
		
		// The result keeps the caller's name, not the parsed form.
		return new k6.a_2(name, 
				resolved.c(), 
				resolved.d(), 
				resolved.g(), 
				resolved.f(), 
				resolved.h());
	}
	
}
