/*
 * Declares AdControlDTO as an empty class, which readAdControlByCode returns.
 */
package com.velmeria.nx.ads.core.conf

class AdControlDTO
