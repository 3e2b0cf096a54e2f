/*
 * Declares an empty interface with no members for types to implement.
 */
package com.evvabex.rest.interfaces.services

interface IJobActivityService
