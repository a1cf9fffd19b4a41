/*
 * Declares no properties or methods, so it carries no data.
 */
package com.privovio.backend2.notes.service.api.getnotesbytags

class Note
