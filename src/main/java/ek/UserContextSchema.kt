package ek

import analytics2.EventSchema

/** The user context entity's schema; the tracker attaches it itself, so it is not tracked as an event. */
interface UserContextSchema : EventSchema
